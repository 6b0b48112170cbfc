package holder;

/**
 * A value set by one callback and read by another.
 */
public final class ValueHolder<T> {
    /**
     * Null until the first callback sets it.
     */
    public T value;
}
