/*
 * Robolectric tests of the launch screen that AppStart.launch opens over a given data folder. With
 * the sample folder, the screen must store wallpapers.json in default shared preferences, fill the
 * wallpaper store, read the ad config, start ads and open MainActivity. Without the file, it must
 * show the internet_required toast and start nothing.
 */
package com.garrano.frasesparaconquistar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.preference.PreferenceManager;

import com.garrano.frasesparaconquistar.activities.MainActivity;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.ads.AdManager;
import app.media.WallpaperStore;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherLoadsDataStartsAdsAndOpensMain() throws Exception {
        Activity splash = AppStart.launch("sample-storage");
        // The path is the data folder, then a bucket folder, then the package folder, then the
        // file. The preference must hold the file's exact text.
        String json = new String(Files.readAllBytes(Paths.get("sample-storage/frases-para-conquistar.appspot.com/"
                + "com.garrano.frasesparaconquistar/wallpapers.json")), "UTF-8");
        assertEquals(json, PreferenceManager.getDefaultSharedPreferences(splash).getString("hd_wallpapers", null));
        assertEquals(3, WallpaperStore.INSTANCE.wallpaperData.getCategories().size());
        assertEquals("sample-interstitial", AdManager.adConfig.getInterstitialAdUnitId());
        // Both checks must pass: ads marked initialized and an interstitial ad object present.
        assertTrue(AdManager.isAdsInitialized && AdManager.interstitialAd != null);
        // getNextStartedActivity takes the next intent the activity started, so this checks that
        // the splash's first launch went to MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // isFinishing is true only after the splash has called finish().
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withoutDataFileToastsAndStays() throws Exception {
        Activity splash = AppStart.launch("target/no-storage");
        assertEquals(splash.getString(R.string.internet_required), ShadowToast.getTextOfLatestToast());
        // Null means the splash started no activity at all, so it stays on screen.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
