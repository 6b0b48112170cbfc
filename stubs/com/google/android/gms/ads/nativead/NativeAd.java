// Stand-in for the Google Mobile Ads SDK's native ad (com.google.android.gms.ads.nativead.NativeAd):
// the assets of a loaded ad (null where the ad has none) and the listener for ads loaded.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import adsdk.AdEventListener;

public final class NativeAd {
    private final String headline;
    private final String body;
    private final String callToAction;
    private final Image icon;
    private final Double starRating;
    private final String price;
    private final String store;
    private final String advertiser;
    private final AdEventListener adListener;
    private boolean impressionRecorded;

    public NativeAd(String headline, String body, String callToAction, Image icon, Double starRating,
            String price, String store, String advertiser, AdEventListener adListener) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.icon = icon;
        this.starRating = starRating;
        this.price = price;
        this.store = store;
        this.advertiser = advertiser;
        this.adListener = adListener;
    }

    public String getHeadline() {
        return headline;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public Image getIcon() {
        return icon;
    }

    public Double getStarRating() {
        return starRating;
    }

    public String getPrice() {
        return price;
    }

    public String getStore() {
        return store;
    }

    public String getAdvertiser() {
        return advertiser;
    }

    /** The first time the ad is put in a view, its impression is reported on the main looper. */
    void recordImpression() {
        if (impressionRecorded || adListener == null) {
            return;
        }
        impressionRecorded = true;
        // The real SDK counts an impression only once the ad view is on screen, not on
        // setNativeAd.
        new Handler(Looper.getMainLooper()).post(adListener::onAdImpression);
    }

    public static final class Image {
        private final Drawable drawable;

        public Image(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable getDrawable() {
            return drawable;
        }
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
