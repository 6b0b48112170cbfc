package app.ads2;

import android.util.Log;

/**
 * The ads SDK's debug log, under the same tag as app.ads3.AppLog.
 */
public final class c1_2 {
    private static final String TAG = "Ads";

    private c1_2() {
    }

    public static boolean m() {
        return Log.isLoggable(TAG, Log.DEBUG);
    }

    public static void k(String message) {
        Log.d(TAG, message);
    }
}
