// Stand-in for the Google Mobile Ads SDK's internal wrapper of the app's native ad loaded listener,
// as the loader builder takes it.
package adinternal;

import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeListenerWrapper {
    private final NativeAd.OnNativeAdLoadedListener listener;

    public NativeListenerWrapper(NativeAd.OnNativeAdLoadedListener listener) {
        this.listener = listener;
    }

    public void onNativeAdLoaded(NativeAd ad) {
        listener.onNativeAdLoaded(ad);
    }
}
