package y4;

/**
 * What the ads manager's n() returns.
 */
public interface y1_2 {
}
