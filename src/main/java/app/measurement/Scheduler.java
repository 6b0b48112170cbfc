/*
 * Runs posted tasks in order on a single daemon thread and lets components check that they are on
 * it.
 */
package app.measurement;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs the measurement work, in order, on one worker thread. */
public class Scheduler {
    private volatile Thread worker;
    private final ExecutorService executor = Executors.newSingleThreadExecutor(task -> {
        // The factory records the thread it makes, and checkThread compares against it. Until the
        // first post, worker is null, so checkThread throws on every thread.
        worker = new Thread(task, "Measurement Worker");
        worker.setDaemon(true);
        return worker;
    });

    public void checkThread() {
        if (Thread.currentThread() != worker) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    public void post(Runnable task) {
        executor.execute(task);
    }
}
