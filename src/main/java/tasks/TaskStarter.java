package tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/** Starts tasks. */
public final class TaskStarter {
    private TaskStarter() {
    }

    /** Runs the callable on the executor; the task completes with its result or its exception. */
    public static SettingsTask call(Executor executor, Callable callable) {
        CompletableTask task = new CompletableTask();
        executor.execute(() -> {
            Object value;
            try {
                value = callable.call();
            } catch (Exception e) {
                task.setException(e);
                // Returns here so a failed task never also receives a null result.
                return;
            }
            // Kept outside the try, so an exception thrown while notifying is not taken for a
            // failure of the callable.
            task.setResult(value);
        });
        return task;
    }

    /** A task already completed with the value. */
    public static SettingsTask completed(Object value) {
        // Complete before it is returned, so listeners added later are dispatched at once.
        CompletableTask task = new CompletableTask();
        task.setResult(value);
        return task;
    }
}
