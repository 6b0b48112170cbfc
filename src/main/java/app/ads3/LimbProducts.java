package app.ads3;

/** A helper of FieldArithmetic's limb products. */
public final class LimbProducts {
    private LimbProducts() {
    }

    /** Twice x * y + z, the doubled sum of a limb product. */
    public static long doubledSum(long x, long y, long z) {
        // For x=3, y=4, z=5 the result is 2*(12+5)=34. Overflow of the long wraps silently.
        return 2 * (x * y + z);
    }
}
