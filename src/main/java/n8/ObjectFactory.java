package n8;

/**
 * Makes a new object on each call.
 */
public interface ObjectFactory {

    /**
     * Implementations must return a fresh object on each call, not a cached one.
     */
    Object e();
}
