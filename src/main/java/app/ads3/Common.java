/*
 * Holds the API level, read once when the class loads, and a clamp helper.
 */
package app.ads3;

import android.os.Build;

public final class Common {
    /** The device's API level. */
    public static final int sdkVersion = Build.VERSION.SDK_INT;

    private Common() {
    }

    /**
     * clamp(15, 0, 10) gives 10 and clamp(-3, 0, 10) gives 0; when min exceeds max, min is
     * returned.
     */
    public static long clamp(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }
}
