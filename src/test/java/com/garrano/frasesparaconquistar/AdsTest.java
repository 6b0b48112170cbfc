/*
 * Robolectric tests of the app's ads. They check the banner's unit id and size, an interstitial
 * dialog on every fourth tab change that keeps counting after a failed load, and the native-ad
 * queue being refilled after the exit screen. They also check that all ads stay off when the
 * config's ids are null or replaced, the About screen's links and consent choice, and the
 * wallpaper API read through Retrofit from a local HTTP server. Each ad test starts the app
 * through main, so ad counts and identities come only from that start.
 */
package com.garrano.frasesparaconquistar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.garrano.frasesparaconquistar.activities.AboutUsActivity;
import com.garrano.frasesparaconquistar.activities.MainActivity;
import com.google.android.material.tabs.TabLayout;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import adsdk.BannerAdView;
import adsdk.BannerSize;
import app.ads.AdManager;
import app.media.WallpaperApi;
import common.AppUtils;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * subpath(1, 3) drops the first element, "sample-storage", and keeps the two inner folders, so
     * another root can mirror the same layout.
     */
    static final Path DATA = Paths.get("sample-storage/frases-para-conquistar.appspot.com/com.garrano.frasesparaconquistar");

    /** Starts the app from storage root to its main screen, with no ads left from an earlier start. */
    static MainActivity main(String root) throws Exception {
        // These are static and outlive any activity, so a leftover ad or queued native ad would
        // skew the identity and size checks below.
        AdManager.interstitialAd = null;
        AdManager.adLoader = null;
        AdManager.adRequest = null;
        AdManager.nativeEnabled = false;
        AdManager.nativeAds.clear();
        // launch returns the launcher screen; the intent that screen started next is the main
        // screen, which is started and idled in turn.
        return (MainActivity) AppStart.start(shadowOf(AppStart.launch(root)).getNextStartedActivity());
    }

    static BannerAdView banner(Activity activity) {
        // The ad container's first child is read as the banner.
        return (BannerAdView) ((ViewGroup) activity.findViewById(R.id.adView)).getChildAt(0);
    }

    /** Selects the next tab, times over, idling after each when idle is set. */
    static void trigger(MainActivity main, int times, boolean idle) throws Exception {
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        for (int i = 0; i < times; i++) {
            // Cycles through the three tabs: from position 2, (2 + 1) % 3 selects 0, so each call
            // changes the selection.
            tabs.getTabAt((tabs.getSelectedTabPosition() + 1) % 3).select();
            // Without idling, several selections are queued before the looper runs any ad load
            // they start.
            if (idle) AppStart.idle();
        }
    }

    @Test
    @Config(qualifiers = "w400dp-h800dp-xhdpi")
    public void bannerInterstitialEveryFourthAndNativeQueue() throws Exception {
        MainActivity main = main("sample-storage");
        BannerAdView banner = banner(main);
        BannerSize size = banner.getAdSize();
        // The qualifier gives a 400dp wide screen, which the expected banner width matches; one
        // child means the banner has loaded content.
        assertEquals("sample-banner 400x63 1", banner.getAdUnitId() + " " + size.getWidth() + "x" + size.getHeight()
                + " " + banner.getChildCount());

        Dialog first = ShadowDialog.getLatestDialog(); // the first launch shows the splash's ad
        trigger(main, 3, true);
        // Three tab changes after start show no new dialog.
        assertSame(first, ShadowDialog.getLatestDialog());
        Object loaded = AdManager.interstitialAd;
        trigger(main, 1, true);
        // The fourth change shows a new interstitial, and a freshly loaded ad replaces the one
        // recorded before it.
        Dialog fourth = ShadowDialog.getLatestDialog();
        assertNotSame(first, fourth);
        assertNotSame(loaded, AdManager.interstitialAd);
        // after a failed load, triggers go on counting; the next loaded ad still shows
        new AdManager.InterstitialCallback(false).onLoadFailed(null);
        // Four selections run with no idling between them, so no reload lands before the fourth;
        // only the selection after the idle is checked for a new dialog.
        trigger(main, 4, false);
        AppStart.idle();
        trigger(main, 1, true);
        assertNotSame(fourth, ShadowDialog.getLatestDialog());

        assertEquals(1, AdManager.nativeAds.size());
        Object preloaded = AdManager.nativeAds.peek();
        main.onBackPressed();
        AppStart.idle();
        assertEquals(1, AdManager.nativeAds.size());
        // The back press uses the queued ad on the exit screen and a new one takes its place, so
        // the size stays one but the head differs.
        assertNotSame(preloaded, AdManager.nativeAds.peek());
    }

    @Test
    public void adsOffWithMissingOrErrorIds() throws Exception {
        Path dir = Paths.get("target/ads-off").resolve(DATA.subpath(1, 3));
        Files.createDirectories(dir);
        String json = new String(Files.readAllBytes(DATA.resolve("wallpapers.json")), "UTF-8");
        // The banner id becomes JSON null first, and then every remaining id of sample- plus word
        // characters becomes "error"; this order keeps the banner from turning into "error" too.
        json = json.replace("\"sample-banner\"", "null").replaceAll("sample-\\w+", "error");
        Files.write(dir.resolve("wallpapers.json"), json.getBytes("UTF-8"));
        MainActivity main = main("target/ads-off");
        trigger(main, 4, true);
        // No dialog has been shown at all, neither from the splash nor from four tab changes.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("null 0", banner(main).getAdUnitId() + " " + banner(main).getChildCount());
        main.onBackPressed();
        AppStart.idle();
        // With ads off, the back press creates no native loader and queues nothing.
        assertEquals("null 0", AdManager.adLoader + " " + AdManager.nativeAds.size());
    }

    @Test
    public void aboutLinksAndConsent() throws Exception {
        // Called only to start the app and reset its ads; About is then opened on its own.
        main("sample-storage");
        AboutUsActivity about = (AboutUsActivity) AppStart.start(new Intent(RuntimeEnvironment.getApplication(), AboutUsActivity.class));
        about.findViewById(R.id.website).performClick();
        assertEquals(AppUtils.WEBSITE_URL, shadowOf(about).getNextStartedActivity().getDataString());
        about.findViewById(R.id.tos_title).performClick();
        assertEquals(AppUtils.TERMS_URL, shadowOf(about).getNextStartedActivity().getDataString());
        assertEquals("sample-banner 1", banner(about).getAdUnitId() + " " + banner(about).getChildCount());
        // The consent card shows while ads are initialized; the end of this test checks that it is
        // hidden otherwise.
        assertEquals(View.VISIBLE, about.findViewById(R.id.cv_consent).getVisibility());
        // Each pass opens the consent dialog and answers it. Refusing puts "npa" = "1" on the
        // rebuilt ad request and turns personalized ads off; accepting leaves the extra unset and
        // turns them on.
        for (int button : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE}) {
            about.findViewById(R.id.consent_title).performClick();
            AppStart.idle();
            ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
            AppStart.idle();
            String npa = AdManager.adRequest.getExtras().getString("npa");
            assertEquals(button == AlertDialog.BUTTON_NEGATIVE ? "1" : null, npa);
            assertEquals(npa == null, AdManager.personalizedAds);
        }

        AdManager.isAdsInitialized = false;
        about = (AboutUsActivity) AppStart.start(new Intent(RuntimeEnvironment.getApplication(), AboutUsActivity.class));
        assertEquals(View.GONE, about.findViewById(R.id.cv_consent).getVisibility());
    }

    @Test
    public void fetchWallpapersThroughRetrofit() throws Exception {
        // Port 0 lets the system pick a free port; the handler answers every path with the same
        // file.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        byte[] body = Files.readAllBytes(DATA.resolve("wallpapers.json"));
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            WallpaperApi api = new Retrofit.Builder().baseUrl(base).addConverterFactory(GsonConverterFactory.create())
                    .build().create(WallpaperApi.class);
            // The server ignores the path of the full URL given, and the check reads index 1 of
            // the parsed categories.
            assertEquals("Amistad", api.fetchWallpapers(base + "data.json").execute().body().getCategories().get(1).getName());
        } finally {
            // Stopping in finally frees the port and the server thread even when the assertion
            // fails.
            server.stop(0);
        }
    }
}
