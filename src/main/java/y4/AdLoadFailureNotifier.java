package y4;

/**
 * Posted by LightweightAdService.d1 after it refused to load an ad: tells the listener set by b3,
 * if any, that the ad failed to load.
 */
public final class AdLoadFailureNotifier implements Runnable {

    /**
     * "Something happened internally": the ad could not be loaded without Google Play services.
     */
    public static final int ERROR_CODE_INTERNAL_ERROR = 0;

    public final LightweightAdService service;

    /**
     * kind is not stored, so run reports ERROR_CODE_INTERNAL_ERROR whatever kind was passed.
     */
    public AdLoadFailureNotifier(LightweightAdService service, int kind) {
        this.service = service;
    }

    @Override
    public final void run() {
        // The listener is read when the task runs, so a b3 call made before then decides who is
        // told.
        AdListener listener = this.service.adListener;
        if (listener != null) {
            listener.a(ERROR_CODE_INTERNAL_ERROR);
        }
    }
}
