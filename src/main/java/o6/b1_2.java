package o6;

/**
 * A setting whose value an a1_2 supplies.
 */
public final class b1_2 {
}
