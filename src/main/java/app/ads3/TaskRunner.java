package app.ads3;

import java.util.concurrent.Executor;

/** Runs chained tasks on its executor. */
public final class TaskRunner {
    /**
     * Every chained task goes through this executor, so its threads decide where tasks run.
     */
    public final Executor executor;

    public TaskRunner(Executor executor) {
        this.executor = executor;
    }
}
