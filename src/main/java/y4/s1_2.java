package y4;

/**
 * Listener set on the ads manager (F2).
 */
public interface s1_2 {
}
