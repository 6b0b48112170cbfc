package app.ads3;

/**
 * The outcome of a request: a code with its data and error, either of them null.
 */
public final class co1 {

    public final int a;
    public final Object b;
    public final Object c;

    private co1(int code, Object data, Object error) {
        this.a = code;
        this.b = data;
        this.c = error;
    }

    public static co1 d(int code, Object data, Object error) {
        return new co1(code, data, error);
    }
}
