package com.garrano.frasesparaconquistar.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

import app.media.NoInternetFailureListener;
import app.media.WallpaperFileLoader;
import common.AppUtils;

/**
 * Launcher: downloads the data file from the app's folder of the storage bucket, then hands over
 * to WallpaperFileLoader, which opens the main screen.
 */
public final class SplashActivity extends AppCompatActivity {
    public static final String DATA_FILE = "wallpapers.json";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The file is kept in the cache dir, which the system may clear, so it is downloaded again
        // on each launch.
        File file = new File(getCacheDir(), DATA_FILE);
        // The name resolves inside the app's own folder of the bucket. On success the local file
        // is passed on; on failure NoInternetFailureListener handles it.
        AppUtils.resolveImage(DATA_FILE, this)
                .getFile(file)
                .addOnSuccessListener(new WallpaperFileLoader(file, this))
                .addOnFailureListener(new NoInternetFailureListener(this));
    }
}
