package y4;

/**
 * An ad request (d1, w1).
 */
public final class AdRequest {
}
