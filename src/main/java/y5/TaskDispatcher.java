/*
 * Runs one queued job on whatever thread calls run, branching on a task kind fixed at
 * construction. Kind 0 resets thread priority and runs a wrapped Runnable, the form
 * NamedThreadFactory uses; kind 1 hands a held task to CallingThreadRunner; kind 2 updates a
 * spinner and times a frame grab; kind 3 calls a() on its q41 payload.
 */
package y5;

import app.ads2.DebugLog;

import android.os.SystemClock;

import app.ads3.CallingThreadRunner;
import app.ads3.RequestOutcome;
import app.ads3.PendingRequest;
import app.ads3.TaskHolder;
import app.ads3.EventLogger;
import app.ads3.q41;
import app.ads3.AppLog;
import app.ads3.SpinnerState;

import java.util.Objects;

import x4.SdkServices;

/**
 * Runs the task selected by {@link #u} on the object held in {@link #v}.
 */
public final class TaskDispatcher implements Runnable {

    /**
     * Task kind. 0 runs v as a Runnable, and 1 to 3 are handled below. Any other value treats v as
     * PendingRequest.
     */
    public final int u;
    public final Object v;

    @Override
    public final void run() {
        switch (this.u) {
            case 0:
                // Priority 0 is Process.THREAD_PRIORITY_DEFAULT, so a pooled thread starts each
                // task at normal priority whatever an earlier task set.
                android.os.Process.setThreadPriority(0);
                ((Runnable) this.v).run();
                return;

            case 1:
                CallingThreadRunner.run(((TaskHolder) this.v).task);
                return;

            case 2:
                SpinnerState spinnerView = (SpinnerState) this.v;
                boolean removeImage = spinnerView.B;

                // K is removed from v only when B is set and K still has a parent, so a view
                // already detached is not removed again.
                if (removeImage) {
                    removeImage = spinnerView.K.getParent() != null;
                }

                if (removeImage) {
                    spinnerView.v.removeView(spinnerView.K);
                }

                if (spinnerView.A != null && spinnerView.J != null) {
                    SdkServices serviceLocator = SdkServices.INSTANCE;
                    // Fails fast with NullPointerException if j is unset; the time itself comes
                    // from SystemClock.
                    Objects.requireNonNull(serviceLocator.j);
                    long startTime = SystemClock.elapsedRealtime();

                    if (spinnerView.A.getBitmap(spinnerView.J) != null) {
                        spinnerView.L = true;
                    }

                    Objects.requireNonNull(serviceLocator.j);
                    long elapsed = SystemClock.elapsedRealtime() - startTime;

                    if (DebugLog.isEnabled()) {
                        String msg = "Spinner frame grab took " + elapsed + "ms";
                        DebugLog.log(msg);
                    }

                    // With z at 16 and a 20 ms grab, E is cleared and J dropped, so a later pass
                    // skips the grab because J is null.
                    if (elapsed > spinnerView.z) {
                        AppLog.warning("Spinner frame grab crossed jank threshold! Suspending spinner.");
                        spinnerView.E = false;
                        spinnerView.J = null;
                        EventLogger eventLogger = spinnerView.x;

                        if (eventLogger != null) {
                            eventLogger.b("spinner_jank", Long.toString(elapsed));
                        }
                    }
                }
                return;

            case 3:
                ((q41) this.v).a();
                return;
        }
        ((PendingRequest) this.v).receiver.receive(RequestOutcome.of(6, null, null));
    }

    public TaskDispatcher(Runnable runnable) {
        this.u = 0;
        this.v = runnable;
    }

    public TaskDispatcher(Object taskData, int taskType) {
        this.u = taskType;
        this.v = taskData;
    }
}
