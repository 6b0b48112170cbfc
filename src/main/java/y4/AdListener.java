package y4;

/**
 * Ad listener set on the ads manager (b3).
 */
public interface AdListener {

    /**
     * The ad failed to load; errorCode is one of the ERROR_CODE_ values of AdLoadFailureNotifier.
     */
    void a(int errorCode);
}
