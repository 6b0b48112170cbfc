// Stand-in for the Google Mobile Ads SDK's native ad loader (AdLoader and its Builder): each load
// builds a plain placeholder native ad and hands it, on the main looper, to the native ad listener
// and the ad listener (a failure when the unit id is missing).
package adsdk;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import adinternal.NativeListenerWrapper;
import adinternal.NativeOptionsParcel;

import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeLoader {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private final Delegate delegate;
    private final AdEventListener adListener;

    NativeLoader(Builder builder) {
        this.adUnitId = builder.adUnitId;
        this.delegate = builder.delegate;
        this.adListener = builder.adListener;
    }

    /**
     * The request is ignored; the real loader sends it, extras included, with the ad request.
     */
    public void loadAd(LoadRequest request) {
        mainHandler.post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(new LoadError("The ad unit id must be set"));
                }
                return;
            }
            NativeAd ad = new NativeAd("Test Ad", "This is a placeholder native ad.", "Install",
                    new NativeAd.Image(new ColorDrawable(Color.LTGRAY)), 4.5, null, null, "Test Advertiser", adListener);
            if (delegate.nativeListener != null) {
                delegate.nativeListener.onNativeAdLoaded(ad);
            }
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }

    /** Holds what the loader is built with. */
    public static final class Delegate {
        NativeListenerWrapper nativeListener;

        public void addNativeAdListener(NativeListenerWrapper listener) throws RemoteException {
            this.nativeListener = listener;
        }

        /** The placeholder ad takes no options. */
        public void setNativeAdOptions(NativeOptionsParcel options) throws RemoteException {
        }
    }

    public static final class Builder {
        public final Delegate delegate = new Delegate();
        final String adUnitId;
        AdEventListener adListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder withAdListener(AdEventListener listener) {
            this.adListener = listener;
            return this;
        }

        public NativeLoader build() {
            return new NativeLoader(this);
        }
    }
}
