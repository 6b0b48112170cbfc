package tasks;

import java.util.concurrent.Executor;

/** An asynchronous task and its outcome. */
public interface SettingsTask {
    /** Runs the listener on the executor once the task is complete. */
    void addListener(Executor executor, TaskListener listener);

    /**
     * False until complete, and false when the task failed.
     */
    boolean isSuccessful();

    /** The failure, or null. */
    Exception getException();
}
