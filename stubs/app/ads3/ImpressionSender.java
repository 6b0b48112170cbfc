// Stand-in for the Google Mobile Ads SDK's ad impression sender, whose server can't be had here: the send is taken
// as done for any ad id and impression id that are both present; with one missing, no result comes back.
package app.ads3;

import android.content.Context;
import android.text.TextUtils;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public final class ImpressionSender implements Runnable {
    public final BlockingQueue<ImpressionInfo> results = new LinkedBlockingQueue<>();
    private final String adId;
    private final String adImpressionId;

    /** Starts the send on its own thread; its result arrives in results. */
    public ImpressionSender(Context context, String adId, String adImpressionId) {
        this.adId = adId;
        this.adImpressionId = adImpressionId;
        new Thread(this, "ImpressionSender").start();
    }

    @Override
    public void run() {
        if (!TextUtils.isEmpty(adId) && !TextUtils.isEmpty(adImpressionId)) {
            results.offer(new ImpressionInfo(adId, adImpressionId));
        }
    }

    /** The result when none came back. */
    public static ImpressionInfo fallback() {
        return new ImpressionInfo(null, null);
    }
}
