package app.ads3;

import android.content.Context;

/**
 * Reports the begin and end of an ad unit's exposure to the app's analytics, either by running a
 * callback against it or by calling its method of the given name.
 */
public class ExposureService {
    /** Whether the analytics takes exposure calls as callbacks rather than by method name. */
    public static volatile boolean callbacks;

    /** The analytics to report to; null while the app has none. */
    public volatile Analytics analytics;

    /** The analytics' exposure methods, called by name from {@link #invokeMethod}. */
    public interface Analytics {
        void beginAdUnitExposure(String adUnitId);

        void endAdUnitExposure(String adUnitId);
    }

    /**
     * Reads the static flag, so the answer is the same for every context and every instance.
     */
    public static boolean usesCallback(Context context) {
        return callbacks;
    }

    public boolean isAvailable(Context context) {
        return analytics != null;
    }

    public void runCallback(String methodName, ExposureCallback callback) {
        // Read once into a local, so a concurrent write to the volatile field cannot null it
        // between the check and the call.
        Analytics target = analytics;
        if (target == null) {
            return;
        }
        // Runs on the calling thread.
        callback.run(target);
    }

    public void invokeMethod(Context context, String adUnitId, String methodName) {
        Analytics target = analytics;
        if (target == null) {
            return;
        }
        try {
            // The method is looked up on the Analytics interface, so only its two method names
            // resolve. Any other name throws NoSuchMethodException, and an exception thrown inside
            // the method arrives as InvocationTargetException; both are logged.
            Analytics.class.getMethod(methodName, String.class).invoke(target, adUnitId);
        } catch (ReflectiveOperationException e) {
            AppLog.error("Failed to invoke " + methodName + ".", e);
        }
    }
}
