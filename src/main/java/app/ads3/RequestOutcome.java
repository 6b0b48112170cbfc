package app.ads3;

/**
 * The outcome of a request: a code with its data and error, either of them null.
 */
public final class RequestOutcome {

    public final int code;
    public final Object data;
    public final Object error;

    private RequestOutcome(int code, Object data, Object error) {
        this.code = code;
        this.data = data;
        this.error = error;
    }

    /**
     * This is the only way to make one, and it checks nothing, so both data and error may be null.
     */
    public static RequestOutcome of(int code, Object data, Object error) {
        return new RequestOutcome(code, data, error);
    }
}
