package app.ads3;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/** An executor that runs tasks on a pool of threads. */
public final class TaskExecutor implements Executor {
    private final ExecutorService service;

    public TaskExecutor(ExecutorService service) {
        this.service = service;
    }

    @Override
    public void execute(Runnable command) {
        // May throw RejectedExecutionException once the service no longer accepts tasks.
        service.execute(command);
    }
}
