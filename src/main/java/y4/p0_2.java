package y4;

/**
 * Listener set on the ads manager (c2, i).
 */
public interface p0_2 {
}
