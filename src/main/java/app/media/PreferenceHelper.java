/*
 * Reads and writes booleans in the default shared preferences through ApplicationManager.instance,
 * which must be set before either call; missing keys read as false.
 */
package app.media;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.garrano.frasesparaconquistar.application.ApplicationManager;

public final class PreferenceHelper {

    public static boolean getBoolean(String key) {
        return PreferenceManager.getDefaultSharedPreferences(ApplicationManager.instance).getBoolean(key, false);
    }

    public static void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ApplicationManager.instance).edit();
        editor.putBoolean(key, value);
        // apply() writes to disk asynchronously, but later reads in this process already see the
        // new value.
        editor.apply();
    }
}
