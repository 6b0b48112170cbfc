// Stand-in for the Google Mobile Ads SDK's load error (LoadAdError): why an ad failed to load.
package adsdk;

/**
 * Unlike LoadAdError, it has no code and no getMessage.
 */
public final class LoadError {
    private final String message;

    public LoadError(String message) {
        this.message = message;
    }
}
