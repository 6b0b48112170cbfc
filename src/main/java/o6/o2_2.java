package o6;

import android.content.Context;

/**
 * The app's own identity.
 */
public final class o2_2 {

    private o2_2() {
    }

    /** The app's package name, under which its resources are found. */
    public static String a(Context context) {
        return context.getPackageName();
    }
}
