package app.ads3;

/**
 * Runs a task on the calling thread.
 */
public final class ar {

    private ar() {
    }

    public static void c(Runnable task) {
        task.run();
    }
}
