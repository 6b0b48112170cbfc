package ba;

/**
 * A value that may be absent.
 */
public final class g_2<T> {

    private static final g_2<?> ABSENT = new g_2<>(null);

    private final T value;

    private g_2(T value) {
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    public static <T> g_2<T> a() {
        return (g_2<T>) ABSENT;
    }

    /**
     * The value, or absent when it is null.
     */
    public static <T> g_2<T> d(T value) {
        return value == null ? a() : new g_2<>(value);
    }

    /** Whether a value is present. */
    public final boolean c() {
        return this.value != null;
    }

    /** The value, when present. */
    public final T b() {
        return this.value;
    }
}
