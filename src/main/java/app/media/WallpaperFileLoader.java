/*
 * Success callback that reads wallpaper JSON from a downloaded file and parses it with Gson into
 * WallpaperData. It publishes the result in the WallpaperStore singleton, saves the JSON under the
 * "hd_wallpapers" preference and starts the ad manager. It then reparses the saved JSON and,
 * depending on SplashState.adReady, either opens MainActivity or parks the activity in
 * SplashState. Any failure shows the internet-required toast instead.
 */
package app.media;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.Toast;

import app.ads.AdManager;

import com.garrano.frasesparaconquistar.R;
import com.garrano.frasesparaconquistar.activities.MainActivity;
import com.garrano.frasesparaconquistar.application.ApplicationManager;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import model.WallpaperData;

import splash.SplashState;

public final class WallpaperFileLoader implements OnSuccessListener {
    public final File file;
    public final Activity activity;

    /**
     * The task result is ignored; everything comes from the file given at construction.
     */
    @Override
    public final void onSuccess(Object result) {
        File file = this.file;
        Activity activity = this.activity;
        boolean success;
        try {
            InputStream stream = new FileInputStream(file);
            // available() on a file stream reports the bytes left, so the buffer is sized to the
            // whole file.
            byte[] bytes = new byte[stream.available()];
            stream.read(bytes);
            stream.close();
            Charset charset = StandardCharsets.UTF_8;
            String dataJson = new String(bytes, charset);
            // An empty file parses to null, so initialize throws and the catch turns it into the
            // failure toast.
            WallpaperData data = new Gson().fromJson(dataJson, WallpaperData.class);
            data.initialize();
            WallpaperStore.INSTANCE.wallpaperData = data;
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ApplicationManager.instance).edit();
            editor.putString("hd_wallpapers", dataJson);
            editor.apply();
            AdManager.init();
            AdManager.start();
            // Set only after every step above has finished, ad start included.
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }

        if (success) {
            // Reload the data from the JSON just stored in the preferences.
            String savedJson = PreferenceManager.getDefaultSharedPreferences(ApplicationManager.instance)
                    .getString("hd_wallpapers", null);
            if (savedJson != null) {
                WallpaperData wallpaperData = new Gson().fromJson(savedJson, WallpaperData.class);
                wallpaperData.initialize();
                WallpaperStore.INSTANCE.wallpaperData = wallpaperData;
                // If the ad is already ready, go straight to MainActivity and finish this
                // activity.
                if (SplashState.adReady) {
                    activity.startActivity(new Intent(activity, MainActivity.class));
                    activity.finish();
                    return;
                }
                // Otherwise leave the flag and the activity in SplashState for code that reads
                // them later.
                SplashState.splashFinished = true;
                SplashState.splashActivity = activity;
                return;
            }
        }
        // Reached when loading threw or when no JSON was found in the preferences.
        Toast.makeText(activity, activity.getString(R.string.internet_required), 1).show();
    }

    public WallpaperFileLoader(File file, Activity activity) {
        this.file = file;
        this.activity = activity;
    }
}
