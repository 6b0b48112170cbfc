package y4;

/**
 * Listener set on the ads manager (u0).
 */
public interface u0_2 {
}
