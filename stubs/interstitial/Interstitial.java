// Stand-in for the Google Mobile Ads SDK's interstitial ad (InterstitialAd): a load delivers a plain
// placeholder ad to the callback on the main looper (a failure when the unit id is missing); show
// puts it up as a full screen dialog, reporting shown and dismissed to the full screen callback.
package interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.google.android.gms.ads.FullScreenContentCallback;

import adsdk.LoadError;
import adsdk.LoadRequest;

public final class Interstitial {
    private FullScreenContentCallback fullScreenCallback;

    private Interstitial() {
    }

    public static void load(Context context, String adUnitId, LoadRequest request, InterstitialLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // Only a missing unit id fails here; the SDK can also fail for network errors or no
            // fill.
            if (adUnitId == null || adUnitId.isEmpty()) {
                callback.onLoadFailed(new LoadError("The ad unit id must be set"));
            } else {
                callback.onLoaded(new Interstitial());
            }
        });
    }

    public void setFullScreenCallback(FullScreenContentCallback callback) {
        this.fullScreenCallback = callback;
    }

    /** Shows the placeholder over the activity; a tap or back closes it. */
    public void show(Activity activity) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView placeholder = new TextView(activity);
        placeholder.setText("Test Ad");
        placeholder.setTextColor(Color.WHITE);
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(placeholder);
        dialog.setOnShowListener(d -> {
            if (fullScreenCallback != null) {
                fullScreenCallback.onAdShowedFullScreenContent();
            }
        });
        dialog.setOnDismissListener(d -> {
            if (fullScreenCallback != null) {
                fullScreenCallback.onAdDismissedFullScreenContent();
            }
        });
        dialog.show();
    }
}
