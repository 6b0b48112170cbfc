/*
 * Holds a result or failure and runs queued listeners on their executors once the outcome is set;
 * listeners added after completion are dispatched at once.
 */
package tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/** A task completed once, with a result or a failure, by whoever runs its work. */
public class CompletableTask implements SettingsTask {
    private final List<Runnable> waiting = new ArrayList<>();
    private boolean complete;
    private Object result;
    private Exception exception;

    public final void setResult(Object value) {
        finish(value, null);
    }

    public final void setException(Exception error) {
        finish(null, error);
    }

    private void finish(Object value, Exception error) {
        List<Runnable> listeners;
        synchronized (this) {
            complete = true;
            result = value;
            exception = error;
            // Listeners are copied and cleared under the lock but run outside it, so a listener
            // that calls back into this task does not block.
            listeners = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable listener : listeners) {
            listener.run();
        }
    }

    @Override
    public void addListener(Executor executor, TaskListener listener) {
        Runnable call = () -> executor.execute(() -> listener.onComplete(this));
        synchronized (this) {
            if (!complete) {
                waiting.add(call);
                return;
            }
        }
        // The task is already complete, so the listener goes to its executor right away instead of
        // the queue.
        call.run();
    }

    @Override
    public synchronized boolean isSuccessful() {
        // Success needs completion with no exception; a null result still counts as success.
        return complete && exception == null;
    }

    @Override
    public synchronized Exception getException() {
        return exception;
    }

    /** The result, or null while the task is not complete or has failed. */
    public synchronized Object getResult() {
        return result;
    }
}
