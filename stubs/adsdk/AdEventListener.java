// Stand-in for the Google Mobile Ads SDK's ad listener (AdListener): the events a banner or native
// ad reports. Each does nothing unless overridden.
package adsdk;

public abstract class AdEventListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadError error) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdClicked() {
    }
}
