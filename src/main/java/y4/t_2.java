package y4;

/**
 * Listener set on the ads manager (p3).
 */
public interface t_2 {
}
