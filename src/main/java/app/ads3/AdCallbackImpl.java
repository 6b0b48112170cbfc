/*
 * Wraps a Runnable as an AdCallbackRef, so a holder can keep it and later run it through handle().
 */
package app.ads3;

public class AdCallbackImpl implements AdCallbackRef {
    private final Runnable callback;

    public AdCallbackImpl(Runnable callback) {
        this.callback = callback;
    }

    /** Runs the ad callback. */
    public void handle() {
        callback.run();
    }
}
