package nativead;

import app.ads.AdManager;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Queues each loaded native ad for the exit confirmation to take.
 */
public final class NativeAdHandler implements NativeAd.OnNativeAdLoadedListener {
    public static final NativeAdHandler INSTANCE = new NativeAdHandler();

    @Override
    public final void onNativeAdLoaded(NativeAd ad) {
        // Runs for each loaded ad; ads build up in the queue until the exit confirmation takes
        // them.
        AdManager.nativeAds.add(ad);
    }
}
