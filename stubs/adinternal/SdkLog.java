// Stand-in for the Google Mobile Ads SDK's internal logger: errors go to the Android log.
package adinternal;

import android.util.Log;

public final class SdkLog {
    private SdkLog() {
    }

    public static void logError(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
