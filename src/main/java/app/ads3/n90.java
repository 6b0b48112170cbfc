package app.ads3;

import android.os.Handler;
import android.os.Looper;

/**
 * The ads SDK's handler on the main thread.
 */
public final class n90 {

    public static final Handler b = new Handler(Looper.getMainLooper());

    private n90() {
    }
}
