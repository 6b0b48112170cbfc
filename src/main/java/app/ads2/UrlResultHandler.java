package app.ads2;

/** Receives the result of a URL load; null means the load failed. */
public interface UrlResultHandler {
    /**
     * Implementations must handle null before they read the result.
     */
    void onResult(String result);
}
