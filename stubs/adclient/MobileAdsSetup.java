// Stand-in for the Google Mobile Ads SDK's entry point (MobileAds.initialize): starting the SDK
// reports completion to the listener on the main looper.
package adclient;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import initialization.InitListener;
import initialization.InitStatus;

public final class MobileAdsSetup {
    private static final MobileAdsSetup INSTANCE = new MobileAdsSetup();

    private MobileAdsSetup() {
    }

    public static MobileAdsSetup getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, InitListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitComplete(new InitStatus()));
    }
}
