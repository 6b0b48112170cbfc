package y4;

/**
 * Options handed to the ads manager (O2).
 */
public final class m3_2 {
}
