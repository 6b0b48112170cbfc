package app.ads3;

import java.util.List;

/** A task run after a list of tasks: the futures of both, with its runner and key. */
public final class ChainedTask {
    public final TaskRunner runner;
    public final Object key;
    public final PendingResult all;
    public final List tasks;
    public final PendingResult result;

    /**
     * Only holds the references; nothing runs and nothing completes in this constructor.
     */
    public ChainedTask(TaskRunner runner, Object key, PendingResult all, List tasks, PendingResult result) {
        this.runner = runner;
        this.key = key;
        this.all = all;
        this.tasks = tasks;
        this.result = result;
    }
}
