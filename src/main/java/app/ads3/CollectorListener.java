/*
 * Task listener that logs a failed settings task's exception under the "Ads" tag; a successful
 * completion produces no output.
 */
package app.ads3;

import tasks.SettingsTask;
import tasks.TaskListener;

/** Reports a failed load of a {@link SignalCollector}. */
public final class CollectorListener implements TaskListener {
    public final SignalCollector collector;

    public CollectorListener(SignalCollector collector) {
        this.collector = collector;
    }

    @Override
    public void onComplete(SettingsTask task) {
        if (!task.isSuccessful()) {
            AppLog.error("Signal collection failed.", task.getException());
        }
    }
}
