// Stand-in for the Google Mobile Ads SDK's banner view (AdView): it keeps its ad unit id and size,
// and a load shows a plain placeholder ad of that size and reports to the listener on the main
// looper (a failure when the unit id or the size is missing).
package adsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class BannerAdView extends FrameLayout {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private BannerSize adSize;
    private AdEventListener adListener;

    public BannerAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdSize(BannerSize adSize) {
        this.adSize = adSize;
    }

    public BannerSize getAdSize() {
        return adSize;
    }

    public void setAdListener(AdEventListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(LoadRequest request) {
        final String unitId = adUnitId;
        final BannerSize size = adSize;
        mainHandler.post(() -> {
            // The listener is read on delivery, so one set right after loadAd still hears the result.
            AdEventListener listener = adListener;
            // A missing size or unit id fails through the listener here; the real AdView throws
            // IllegalStateException from loadAd instead.
            if (unitId == null || unitId.isEmpty() || size == null || size.getWidth() <= 0 || size.getHeight() <= 0) {
                if (listener != null) {
                    listener.onAdFailedToLoad(new LoadError("The ad size and ad unit id must be set before loadAd"));
                }
                return;
            }
            float density = getResources().getDisplayMetrics().density;
            TextView placeholder = new TextView(getContext());
            placeholder.setText("Test Ad");
            placeholder.setGravity(Gravity.CENTER);
            placeholder.setBackgroundColor(Color.LTGRAY);
            removeAllViews();
            addView(placeholder, new LayoutParams(Math.round(size.getWidth() * density), Math.round(size.getHeight() * density), Gravity.CENTER));
            if (listener != null) {
                listener.onAdLoaded();
            }
        });
    }
}
