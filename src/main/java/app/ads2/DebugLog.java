package app.ads2;

import android.util.Log;

/**
 * The ads SDK's debug log, under the same tag as app.ads3.AppLog.
 */
public final class DebugLog {
    private static final String TAG = "Ads";

    private DebugLog() {
    }

    /**
     * True only when the "Ads" tag is loggable at DEBUG level; log() does not check this itself.
     */
    public static boolean isEnabled() {
        return Log.isLoggable(TAG, Log.DEBUG);
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
