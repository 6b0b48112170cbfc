// Stand-in for the Google Mobile Ads SDK's full screen content callback: onAdDismissedFullScreenContent()
// when the ad is dismissed, onAdShowedFullScreenContent() when it is shown.
package com.google.android.gms.ads;

/**
 * Lacks the real callback's failure-to-show, impression and click events.
 */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
