package androidx.appcompat.widget;

/** Not part of appcompat: a helper of app.ads3.FieldArithmetic's limb products. */
public final class d0_2 {
    private d0_2() {
    }

    /** Twice x * y + z, the doubled sum of a limb product. */
    public static long a(long x, long y, long z) {
        return 2 * (x * y + z);
    }
}
