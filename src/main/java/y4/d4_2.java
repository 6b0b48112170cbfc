package y4;

/**
 * Options handed to the ads manager (D3).
 */
public final class d4_2 {
}
