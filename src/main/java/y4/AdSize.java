package y4;

/**
 * An ad size (h, l3).
 */
public final class AdSize {
}
