package ba;

/**
 * A value that may be absent.
 */
public final class OptionalValue<T> {

    /**
     * Shared by every type. It holds no value, so the unchecked cast in absent() can never yield a
     * value of the wrong type.
     */
    private static final OptionalValue<?> ABSENT = new OptionalValue<>(null);

    private final T value;

    private OptionalValue(T value) {
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    public static <T> OptionalValue<T> absent() {
        return (OptionalValue<T>) ABSENT;
    }

    /**
     * The value, or absent when it is null.
     */
    public static <T> OptionalValue<T> ofNullable(T value) {
        // A null never makes a new instance.
        return value == null ? absent() : new OptionalValue<>(value);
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
