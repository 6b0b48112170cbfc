package common;

public final class ObjectUtil {
    private ObjectUtil() {
    }

    /** Null-safe equals: two nulls are equal. */
    public static boolean equal(Object a, Object b) {
        // The same reference, including two nulls, is equal before equals is ever called.
        return a == b || (a != null && a.equals(b));
    }
}
