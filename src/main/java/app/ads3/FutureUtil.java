package app.ads3;

/** Helpers for {@link ResultFuture}. */
public final class FutureUtil {
    private FutureUtil() {
    }

    /** A future already completed with the value. */
    public static ResultFuture immediate(Object value) {
        // Completed before it is returned, so callers never wait on it.
        ResultFuture future = new ResultFuture();
        future.complete(value);
        return future;
    }
}
