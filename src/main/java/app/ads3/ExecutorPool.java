package app.ads3;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** The ads SDK's shared executors. */
public final class ExecutorPool {
    /** Background work, on a pool of threads. */
    public static final TaskExecutor primary = new TaskExecutor(Executors.newCachedThreadPool());
    /** Runs the work at once on the calling thread. */
    public static final Executor secondary = Runnable::run;

    /**
     * Holds only static executors. The cached pool creates threads on demand and reuses idle ones.
     */
    private ExecutorPool() {
    }
}
