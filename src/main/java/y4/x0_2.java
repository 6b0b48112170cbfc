package y4;

/**
 * Listener set on the ads manager (N3).
 */
public interface x0_2 {
}
