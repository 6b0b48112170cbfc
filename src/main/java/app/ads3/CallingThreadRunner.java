package app.ads3;

/**
 * Runs a task on the calling thread.
 */
public final class CallingThreadRunner {

    private CallingThreadRunner() {
    }

    /**
     * Runs synchronously, so any exception the task throws reaches the caller directly.
     */
    public static void run(Runnable task) {
        task.run();
    }
}
