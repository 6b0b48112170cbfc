package app.ads3;

/** Gives an object on each call. */
public interface Provider {
    /**
     * Unlike Provider2.create, this does not promise a new object per call.
     */
    Object get();
}
