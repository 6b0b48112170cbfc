/*
 * Static wrappers over android.util.Log at info, warning and error levels, all under one tag.
 */
package app.ads3;

import android.util.Log;

/** The ads SDK's log. */
public final class AppLog {
    /**
     * Matches the tag of app.ads2.DebugLog.
     */
    private static final String TAG = "Ads";

    private AppLog() {
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void warning(String message) {
        Log.w(TAG, message);
    }

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
