package y4;

/**
 * Data handed to a z_2 callback (p2).
 */
public final class l2_2 {
}
