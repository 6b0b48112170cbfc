/*
 * Coordinates the app's banner, interstitial and native ads through static state shared across the
 * process. initialize must run first: it stores the AdConfig, enables each format only when its
 * unit id is non-null and not the literal "error", builds the native loader and starts the first
 * native load. A single cached LoadRequest, built lazily by buildAdRequest from personalizedAds,
 * serves both native and interstitial loads. The splash interstitial requested by start releases
 * the splash through SplashState whether it loads, fails or is disabled. Later interstitials are
 * shown by maybeShowInterstitial on a call counter and reloaded after each show.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.widget.ImageView;

import adclient.MobileAdsSetup;

import adinternal.NativeListenerWrapper;
import adinternal.NativeOptionsParcel;
import adinternal.SdkLog;

import adsdk.AdEventListener;
import adsdk.BannerAdView;
import adsdk.BannerSize;
import adsdk.LoadError;
import adsdk.LoadRequest;
import adsdk.NativeLoader;

import com.garrano.frasesparaconquistar.activities.MainActivity;
import com.garrano.frasesparaconquistar.application.ApplicationManager;

import app.media.WallpaperRequestBuilder;
import app.media.WallpaperStore;

import common.AppUtils;

import com.google.android.gms.ads.FullScreenContentCallback;

import config.AdConfig;

import interstitial.Interstitial;
import interstitial.InterstitialLoadCallback;

import checks.NullCheck;

import java.util.LinkedList;

import nativead.NativeAdHandler;

import images.GlideApp;

import model.WallpaperData;

import splash.SplashState;

public final class AdManager {
    /**
     * Assigned by initialize. The load callbacks and loadBanner null-check it and throw when it is
     * still unset, so they must not run before initialize.
     */
    public static AdConfig adConfig;
    /**
     * Each of these three flags becomes true only when initialize finds the matching unit id
     * non-null and not equal to "error". All start false, so every format stays off until
     * initialize runs.
     */
    public static boolean bannerEnabled;
    public static boolean interstitialEnabled;
    /**
     * Given the same value as interstitialEnabled when initialize runs.
     */
    public static boolean interstitialAllowed;
    public static boolean nativeEnabled;
    /**
     * Holds the most recently loaded interstitial. InterstitialCallback.onLoaded sets it and
     * onLoadFailed clears it to null; after a show it keeps the shown ad until the next load's
     * callback replaces or clears it.
     */
    public static Interstitial interstitialAd;
    /**
     * Built only in initialize, and only when the native unit id is valid; loadNativeAd requires
     * it to be non-null.
     */
    public static NativeLoader adLoader;
    /**
     * Cached by buildAdRequest and reused for every later native and interstitial load. It is
     * rebuilt only while it is null, so a later change to personalizedAds does not affect it.
     */
    public static LoadRequest adRequest;
    /**
     * Read only when the request is built: true gives a request with no extras, false adds the
     * non-personalized flag.
     */
    public static boolean personalizedAds;
    public static boolean consentFormShown;
    /**
     * Counts maybeShowInterstitial calls since the last show; once it reaches 3 with an ad loaded,
     * the next call shows the ad and resets it to 0.
     */
    public static int interstitialCounter;
    public static boolean adsRemoved;
    // Set once the main screen has made its first-launch interstitial attempt.
    public static boolean adsPaused;
    // Set when the ads SDK reports its initialization complete.
    public static boolean isAdsInitialized;
    /**
     * Single instance through which the static entry points call the instance methods.
     */
    public static final AdManager instance = new AdManager();
    public static final LinkedList nativeAds = new LinkedList<>();

    /**
     * Handles the result of one interstitial load. start passes true for showWhenLoaded, so that
     * load's success or failure also releases the splash. maybeShowInterstitial passes false, so
     * its reloads only update interstitialAd.
     */
    public static final class InterstitialCallback extends InterstitialLoadCallback {
        private final boolean showWhenLoaded;

        public InterstitialCallback(boolean showWhenLoaded) {
            this.showWhenLoaded = showWhenLoaded;
        }

        @Override
        public final void onLoadFailed(LoadError error) {
            AdManager.interstitialAd = null;
            // The failed ad is dropped so maybeShowInterstitial reloads it; the splash is still
            // released so startup is not blocked by a failed load.
            if (this.showWhenLoaded) {
                SplashState.adReady = true;
                // If the splash has already finished, MainActivity is opened from the splash
                // activity and the splash is finished; otherwise only adReady is set here. Each
                // read of splashActivity throws if it was never assigned.
                if (SplashState.splashFinished) {
                    Activity activity = SplashState.splashActivity;
                    if (activity == null) {
                        NullCheck.throwUninitializedPropertyAccessException("splashActivity");
                        throw null;
                    }
                    Activity activity2 = SplashState.splashActivity;
                    if (activity2 == null) {
                        NullCheck.throwUninitializedPropertyAccessException("splashActivity");
                        throw null;
                    }
                    activity.startActivity(new Intent(activity2, MainActivity.class));
                    Activity activity3 = SplashState.splashActivity;
                    if (activity3 != null) {
                        activity3.finish();
                    } else {
                        NullCheck.throwUninitializedPropertyAccessException("splashActivity");
                        throw null;
                    }
                }
            }
        }

        @Override
        public final void onLoaded(Object obj) {
            Interstitial loadedAd = (Interstitial) obj;
            StringBuilder builder = new StringBuilder("Interstitial Loaded - Ad Unit Id: ");
            AdConfig config = AdManager.adConfig;
            // Throws if adConfig is unset, so loads must start after initialize.
            NullCheck.checkNotNull(config);
            builder.append(config.getInterstitialLabel());
            Log.w("Ads", builder.toString());
            // The ad is stored before the splash check, so it is kept even when showWhenLoaded is
            // false.
            AdManager.interstitialAd = loadedAd;
            // Same release as in onLoadFailed: whether the load succeeded does not change whether
            // the app moves past the splash.
            if (this.showWhenLoaded) {
                SplashState.adReady = true;
                if (SplashState.splashFinished) {
                    Activity activity = SplashState.splashActivity;
                    if (activity == null) {
                        NullCheck.throwUninitializedPropertyAccessException("splashActivity");
                        throw null;
                    }
                    Activity activity2 = SplashState.splashActivity;
                    if (activity2 == null) {
                        NullCheck.throwUninitializedPropertyAccessException("splashActivity");
                        throw null;
                    }
                    activity.startActivity(new Intent(activity2, MainActivity.class));
                    Activity activity3 = SplashState.splashActivity;
                    if (activity3 != null) {
                        activity3.finish();
                    } else {
                        NullCheck.throwUninitializedPropertyAccessException("splashActivity");
                        throw null;
                    }
                }
            }
        }
    }

    /**
     * Logs each native ad lifecycle event with the native unit label and changes no state.
     */
    public static final class NativeCallback extends AdEventListener {
        @Override
        public final void onAdClosed() {
            StringBuilder builder = new StringBuilder("Native Closed - Ad Unit Id: ");
            AdConfig config = AdManager.adConfig;
            NullCheck.checkNotNull(config);
            builder.append(config.getNativeLabel());
            Log.w("Ads", builder.toString());
        }

        @Override
        public final void onAdFailedToLoad(LoadError error) {
            StringBuilder builder = new StringBuilder("Native Failed To Load - Ad Unit Id: ");
            AdConfig config = AdManager.adConfig;
            NullCheck.checkNotNull(config);
            builder.append(config.getNativeLabel());
            Log.w("Ads", builder.toString());
        }

        @Override
        public final void onAdImpression() {
            StringBuilder builder = new StringBuilder("Native Impression - Ad Unit Id: ");
            AdConfig config = AdManager.adConfig;
            NullCheck.checkNotNull(config);
            builder.append(config.getNativeLabel());
            Log.w("Ads", builder.toString());
        }

        @Override
        public final void onAdLoaded() {
            StringBuilder builder = new StringBuilder("Native Loaded - Ad Unit Id: ");
            AdConfig config = AdManager.adConfig;
            NullCheck.checkNotNull(config);
            builder.append(config.getNativeLabel());
            Log.w("Ads", builder.toString());
        }

        @Override
        public final void onAdOpened() {
            StringBuilder builder = new StringBuilder("Native Opened - Ad Unit Id: ");
            AdConfig config = AdManager.adConfig;
            NullCheck.checkNotNull(config);
            builder.append(config.getNativeLabel());
            Log.w("Ads", builder.toString());
        }

        @Override
        public final void onAdClicked() {
            StringBuilder builder = new StringBuilder("Native Clicked - Ad Unit Id: ");
            AdConfig config = AdManager.adConfig;
            NullCheck.checkNotNull(config);
            builder.append(config.getNativeLabel());
            Log.w("Ads", builder.toString());
        }
    }

    /**
     * Does nothing unless bannerEnabled. The context is cast to Activity to read the screen, so it
     * must be an Activity. The width comes from the display metrics in dp and the height from the
     * adaptive rule below.
     */
    public static final void loadBanner(Context context, BannerAdView bannerAdView) {
        NullCheck.checkNotNullParameter(context, "context");
        if (bannerEnabled) {
            AdConfig config = adConfig;
            NullCheck.checkNotNull(config);
            bannerAdView.setAdUnitId(config.getBannerAdUnitId());
            DisplayMetrics displayMetrics = new DisplayMetrics();
            // API 30 and later read the real metrics of the activity's display; older versions use
            // the window manager's default display. If getDisplay returns null, the metrics keep
            // their default values.
            if (Build.VERSION.SDK_INT >= 30) {
                Display display = ((Activity) context).getDisplay();
                if (display != null) {
                    display.getRealMetrics(displayMetrics);
                }
            } else {
                ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            }
            int widthPx = (int) ((float) displayMetrics.widthPixels);
            float density = displayMetrics.density;
            // Example: a 1080 px wide screen at density 2.75 gives widthDp 392.
            int widthDp = (int) (((float) widthPx) / density);
            BannerSize bannerSize = BannerSize.DEFAULT;
            Resources resources = (context.getApplicationContext() != null ? context.getApplicationContext() : context).getResources();
            // Screen height in dp from the app's resources, or -1 when the resources, metrics or
            // configuration are missing. Example: 2200 px at density 2.75 gives 800.
            int round = (resources == null || resources.getDisplayMetrics() == null || resources.getConfiguration() == null) ? -1 : Math.round(((float) resources.getDisplayMetrics().heightPixels) / resources.getDisplayMetrics().density);
            if (round == -1) {
                // With an unknown height the width-based rule cannot be capped, so the fixed
                // fallback size is used instead.
                bannerSize = BannerSize.FALLBACK;
            } else {
                // Adaptive banner height: scaled from the width, capped at 15% of the screen height or 90dp, at least 50dp
                int min = Math.min(90, Math.round(((float) round) * 0.15f));
                // Width bands scale 728x90, 468x60 and 320x50 proportionally, with fixed heights
                // of 81 and 68 between them. Example: widthDp 392 falls in the last band,
                // 392/320*50 = 61.25, rounded to 61. An 800dp screen gives a cap of min(90, 120) =
                // 90, so the height is max(min(61, 90), 50) = 61. A width of 800dp would give 99,
                // which is then capped to 90.
                int scaledHeight = widthDp > 655 ? Math.round((((float) widthDp) / 728.0f) * 90.0f) : widthDp > 632 ? 81 : widthDp > 526 ? Math.round((((float) widthDp) / 468.0f) * 60.0f) : widthDp > 432 ? 68 : Math.round((((float) widthDp) / 320.0f) * 50.0f);
                bannerSize = new BannerSize(widthDp, Math.max(Math.min(scaledHeight, min), 50));
            }
            // The flag is set on whichever size was chosen, including the DEFAULT and FALLBACK
            // constants.
            bannerSize.adaptive = true;
            bannerAdView.setAdSize(bannerSize);
            // Each call issues a fresh request without extras, so banner loads use neither
            // personalizedAds nor the cached adRequest.
            bannerAdView.loadAd(new LoadRequest(new LoadRequest.Builder()));
            // The listener only logs banner events with the banner label; it is attached after
            // loadAd is called.
            bannerAdView.setAdListener(new AdEventListener() {
                @Override
                public void onAdClosed() {
                    StringBuilder builder = new StringBuilder("Banner Closed - Ad Unit Id: ");
                    AdConfig config = AdManager.adConfig;
                    NullCheck.checkNotNull(config);
                    builder.append(config.getBannerLabel());
                    Log.w("Ads", builder.toString());
                }

                @Override
                public void onAdFailedToLoad(LoadError error) {
                    StringBuilder builder = new StringBuilder("Banner Failed To Load - Ad Unit Id: ");
                    AdConfig config = AdManager.adConfig;
                    NullCheck.checkNotNull(config);
                    builder.append(config.getBannerLabel());
                    Log.w("Ads", builder.toString());
                }

                @Override
                public void onAdLoaded() {
                    StringBuilder builder = new StringBuilder("Banner Loaded - Ad Unit Id: ");
                    AdConfig config = AdManager.adConfig;
                    NullCheck.checkNotNull(config);
                    builder.append(config.getBannerLabel());
                    Log.w("Ads", builder.toString());
                }

                @Override
                public void onAdOpened() {
                    StringBuilder builder = new StringBuilder("Banner Opened - Ad Unit Id: ");
                    AdConfig config = AdManager.adConfig;
                    NullCheck.checkNotNull(config);
                    builder.append(config.getBannerLabel());
                    Log.w("Ads", builder.toString());
                }

                @Override
                public void onAdClicked() {
                    StringBuilder builder = new StringBuilder("Banner Clicked - Ad Unit Id: ");
                    AdConfig config = AdManager.adConfig;
                    NullCheck.checkNotNull(config);
                    builder.append(config.getBannerLabel());
                    Log.w("Ads", builder.toString());
                }
            });
        }
    }

    /**
     * Builds the shared request on first use. The adLoader null check throws unless initialize
     * created the loader, so this must only run when native ads are enabled.
     */
    public final void loadNativeAd() {
        if (adRequest == null) {
            buildAdRequest();
        }
        LoadRequest request = adRequest;
        if (request != null) {
            NativeLoader loader = adLoader;
            NullCheck.checkNotNull(loader);
            loader.loadAd(request);
        }
    }

    /**
     * Reads the unit id without requiring a config. When interstitials are enabled, the id and the
     * request are null-checked before the asynchronous load, and the result arrives in
     * InterstitialCallback.
     */
    public final void loadInterstitial(Context context, boolean showWhenLoaded) {
        String adUnitId;
        NullCheck.checkNotNullParameter(context, "context");
        AdConfig config = adConfig;
        if (config != null) {
            adUnitId = config.getInterstitialAdUnitId();
        } else {
            adUnitId = null;
        }
        if (adRequest == null) {
            buildAdRequest();
        }
        LoadRequest request = adRequest;
        if (interstitialEnabled) {
            NullCheck.checkNotNull(adUnitId);
            NullCheck.checkNotNull(request);
            Interstitial.load(context, adUnitId, request, new InterstitialCallback(showWhenLoaded));
        } else if (showWhenLoaded) {
            SplashState.adReady = true;
            if (SplashState.splashFinished) {
                Activity activity = SplashState.splashActivity;
                if (activity == null) {
                    NullCheck.throwUninitializedPropertyAccessException("splashActivity");
                    throw null;
                }
                Activity activity2 = SplashState.splashActivity;
                if (activity2 == null) {
                    NullCheck.throwUninitializedPropertyAccessException("splashActivity");
                    throw null;
                }
                activity.startActivity(new Intent(activity2, MainActivity.class));
                Activity activity3 = SplashState.splashActivity;
                if (activity3 != null) {
                    activity3.finish();
                } else {
                    NullCheck.throwUninitializedPropertyAccessException("splashActivity");
                    throw null;
                }
            }
        }
    }

    /**
     * Stores the request in adRequest rather than returning it; callers read the field afterwards.
     */
    public final void buildAdRequest() {
        // Personalized requests carry no extras at all.
        if (personalizedAds) {
            LoadRequest.Builder builder = new LoadRequest.Builder();
            adRequest = new LoadRequest(builder);
            return;
        }
        // "npa" = 1 requests non-personalized ads
        Bundle bundle = new Bundle();
        bundle.putString("npa", "1");
        LoadRequest.Builder builder2 = new LoadRequest.Builder();
        builder2.addExtras(bundle);
        adRequest = new LoadRequest(builder2);
    }

    /**
     * Order matters: SDK initialization starts first, then adConfig is stored before anything
     * reads it. Example: an interstitial id of "error" leaves interstitialEnabled and
     * interstitialAllowed false, so a later loadInterstitial with showWhenLoaded true just
     * releases the splash.
     */
    public final void initialize(AdConfig config, Context context) {
        boolean bannerValid;
        boolean interstitialValid;
        boolean nativeValid;
        AdsInitListener adsInitListener = AdsInitListener.instance;
        // Initialization runs in the SDK; on completion AdsInitListener only sets
        // isAdsInitialized, and nothing in this method waits for it.
        MobileAdsSetup.getInstance().initialize(context, adsInitListener);
        adConfig = config;
        StringBuilder builder = new StringBuilder("Publisher: ");
        AdConfig config2 = adConfig;
        NullCheck.checkNotNull(config2);
        builder.append(config2.getPublisher());
        String tag = "Ads";
        Log.w(tag, builder.toString());
        AdConfig config3 = adConfig;
        NullCheck.checkNotNull(config3);
        Log.w(tag, "Banner Ad Unit Id: " + config3.getBannerLabel());
        AdConfig config4 = adConfig;
        NullCheck.checkNotNull(config4);
        Log.w(tag, "Interstitial Ad Unit Id: " + config4.getInterstitialLabel());
        AdConfig config5 = adConfig;
        NullCheck.checkNotNull(config5);
        Log.w(tag, "Native Ad Unit Id: " + config5.getNativeLabel());
        AdConfig config6 = adConfig;
        NullCheck.checkNotNull(config6);
        String bannerId = config6.getBannerAdUnitId();
        if (bannerId == null) {
            bannerValid = false;
        } else {
            AdConfig config7 = adConfig;
            NullCheck.checkNotNull(config7);
            if (NullCheck.areEqual(config7.getBannerAdUnitId(), "error")) {
                bannerValid = false;
            } else {
                bannerValid = true;
            }
        }
        bannerEnabled = bannerValid;
        AdConfig config8 = adConfig;
        NullCheck.checkNotNull(config8);
        String interstitialId = config8.getInterstitialAdUnitId();
        if (interstitialId == null) {
            interstitialValid = false;
        } else {
            AdConfig config9 = adConfig;
            NullCheck.checkNotNull(config9);
            if (NullCheck.areEqual(config9.getInterstitialAdUnitId(), "error")) {
                interstitialValid = false;
            } else {
                interstitialValid = true;
            }
        }
        interstitialEnabled = interstitialValid;
        interstitialAllowed = interstitialValid;
        AdConfig config10 = adConfig;
        NullCheck.checkNotNull(config10);
        String nativeId = config10.getNativeAdUnitId();
        if (nativeId == null) {
            nativeValid = false;
        } else {
            AdConfig config11 = adConfig;
            NullCheck.checkNotNull(config11);
            if (NullCheck.areEqual(config11.getNativeAdUnitId(), "error")) {
                nativeValid = false;
            } else {
                nativeValid = true;
            }
        }
        // Only a valid native id creates the loader; otherwise nativeEnabled and adLoader stay
        // unchanged.
        if (nativeValid) {
            nativeEnabled = true;
            AdConfig config12 = adConfig;
            NullCheck.checkNotNull(config12);
            String nativeAdUnitId = config12.getNativeAdUnitId();
            NativeLoader.Builder loaderBuilder = new NativeLoader.Builder(context, nativeAdUnitId);
            try {
                // Registers NativeAdHandler through the builder's delegate. A RemoteException is
                // logged and the build continues, so the loader can exist without this listener.
                loaderBuilder.delegate.addNativeAdListener(new NativeListenerWrapper(NativeAdHandler.INSTANCE));
            } catch (RemoteException e) {
                SdkLog.logError("Failed to add google native ad listener", e);
            }
            loaderBuilder.withAdListener(new NativeCallback());
            try {
                // The option values are passed through unchanged, and a RemoteException here is
                // also only logged.
                loaderBuilder.delegate.setNativeAdOptions(new NativeOptionsParcel(4, false, -1, false, 1, null, false, 0));
            } catch (RemoteException e) {
                SdkLog.logError("Failed to specify native ad options", e);
            }
            adLoader = loaderBuilder.build();
            // The first native load starts as soon as the loader exists. It uses the shared
            // request built from personalizedAds as it stands at this moment.
            loadNativeAd();
        }
    }

    /** Starts the ads with the settings of the loaded data. */
    public static final void init() {
        WallpaperData data = WallpaperStore.INSTANCE.wallpaperData;
        // Maps the four stored wallpaper values onto the config in publisher, banner,
        // interstitial, native order, with the application as context. wallpaperData must be
        // non-null when this runs.
        instance.initialize(new AdConfig(data.getPublisher(), data.getBannerId(), data.getInterstitialId(), data.getNativeId()),
                ApplicationManager.instance);
    }

    /** Loads the splash interstitial; its load (or failure) releases the splash. */
    public static final void start() {
        // Uses the application context, so the splash is released through
        // SplashState.splashActivity, not through this context.
        instance.loadInterstitial(ApplicationManager.instance, true);
    }

    /** Loads an http(s) URL, or else a name inside the app's folder of the bucket, centre-cropped. */
    public static final void loadImage(String url, ImageView imageView, Activity activity) {
        WallpaperRequestBuilder request;
        // Only these two lowercase scheme prefixes count as URLs; anything else, including an
        // uppercase scheme, goes through AppUtils.resolveImage.
        if (url.startsWith("https://") || url.startsWith("http://")) {
            request = (WallpaperRequestBuilder) GlideApp.with(activity).asDrawable().load(url);
        } else {
            request = (WallpaperRequestBuilder) GlideApp.with(activity).asDrawable().load(AppUtils.resolveImage(url, activity));
        }
        ((WallpaperRequestBuilder) request.centerCrop()).into(imageView);
    }

    // Shows a loaded interstitial on every fourth call; otherwise counts calls and reloads a missing ad
    public static final void maybeShowInterstitial(Activity activity, Context context) {
        NullCheck.checkNotNullParameter(activity, "activity");
        NullCheck.checkNotNullParameter(context, "context");
        AdManager manager = instance;
        Interstitial ad = AdManager.interstitialAd;
        // Trace with an ad loaded and the counter at 0: calls one to three take the else branch
        // and raise it to 3, and the fourth shows the ad, starts a reload and resets it to 0. If
        // interstitials are disabled and no ad is loaded, neither branch changes anything.
        if (ad != null && interstitialCounter >= 3) {
            if (ad != null) {
                // The callback only logs when the ad is shown and when it is dismissed.
                ad.setFullScreenCallback(new FullScreenContentCallback() {
                    @Override
                    public final void onAdDismissedFullScreenContent() {
                        StringBuilder builder = new StringBuilder("Interstitial Dismissed Full Screen Content - Ad Unit Id: ");
                        AdConfig config = AdManager.adConfig;
                        NullCheck.checkNotNull(config);
                        Log.w("Ads", builder.append(config.getInterstitialLabel()).toString());
                    }

                    @Override
                    public final void onAdShowedFullScreenContent() {
                        StringBuilder builder = new StringBuilder("Interstitial Showed Full Screen Content - Ad Unit Id: ");
                        AdConfig config = AdManager.adConfig;
                        NullCheck.checkNotNull(config);
                        Log.w("Ads", builder.append(config.getInterstitialLabel()).toString());
                    }
                });
            }
            Interstitial shownAd = AdManager.interstitialAd;
            if (shownAd != null) {
                shownAd.show(activity);
            }
            // The reload passes false, so its callback never touches the splash.
            manager.loadInterstitial(context, false);
            interstitialCounter = 0;
        } else if (interstitialEnabled) {
            if (ad == null) {
                // Retries only when no ad is held, so an ad that is already loaded is kept while
                // the counter climbs. A failed load nulls interstitialAd, so the next call
                // retries.
                manager.loadInterstitial(context, false);
            }
            interstitialCounter++;
        }
    }
}
