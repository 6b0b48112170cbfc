package y4;

/**
 * What the ads manager's m() returns.
 */
public interface v1 {
}
