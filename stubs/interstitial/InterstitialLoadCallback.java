// Stand-in for the Google Mobile Ads SDK's interstitial load callback (InterstitialAdLoadCallback):
// onLoaded gets the loaded Interstitial, onLoadFailed the error.
package interstitial;

import adsdk.LoadError;

public abstract class InterstitialLoadCallback {
    /**
     * Gets an Object here, unlike the SDK, which passes the typed InterstitialAd.
     */
    public void onLoaded(Object ad) {
    }

    public void onLoadFailed(LoadError error) {
    }
}
