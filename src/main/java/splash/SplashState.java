package splash;

import android.app.Activity;

/**
 * Hand-off between the launcher and the splash interstitial: the main screen opens once both the
 * data (splashFinished) and the ad (adReady) are done, from whichever finishes last.
 */
public final class SplashState {
    public static boolean adReady;
    public static boolean splashFinished;
    /**
     * Held statically, so it keeps the activity reachable until it is cleared.
     */
    public static Activity splashActivity;
}
