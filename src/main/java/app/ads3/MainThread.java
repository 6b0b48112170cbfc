package app.ads3;

import android.os.Handler;
import android.os.Looper;

/**
 * The ads SDK's handler on the main thread.
 */
public final class MainThread {

    /**
     * Created at class load; runnables posted to it from any thread run on the main thread.
     */
    public static final Handler handler = new Handler(Looper.getMainLooper());

    private MainThread() {
    }
}
