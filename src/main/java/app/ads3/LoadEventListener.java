/*
 * Callbacks for the load lifecycle within a window and period: started, completed, canceled,
 * failed with an IOException and a wasCanceled flag, and data discarded upstream.
 */
package app.ads3;

import java.io.IOException;

public interface LoadEventListener {
    void onLoadStarted(int windowIndex, PeriodId mediaPeriodId, LoadInfo loadEventInfo, LoadData mediaLoadData);
    void onLoadCompleted(int windowIndex, PeriodId mediaPeriodId, LoadInfo loadEventInfo, LoadData mediaLoadData);
    void onLoadCanceled(int windowIndex, PeriodId mediaPeriodId, LoadInfo loadEventInfo, LoadData mediaLoadData);
    void onLoadError(int windowIndex, PeriodId mediaPeriodId, LoadInfo loadEventInfo, LoadData mediaLoadData, IOException error, boolean wasCanceled);
    void onUpstreamDiscarded(int windowIndex, PeriodId mediaPeriodId, LoadData mediaLoadData);
}
