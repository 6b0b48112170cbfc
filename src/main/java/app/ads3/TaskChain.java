/*
 * Chains work after a list of tasks. It combines the list with AsyncOps.whenAll and runs EmptyCall
 * on ExecutorPool.secondary and the given callable on the owner's executor. It packs both results,
 * the key and the list into a ChainedTask.
 */
package app.ads3;

import java.util.List;
import java.util.concurrent.Callable;

public final class TaskChain {
    public final TaskRunner owner;
    public final Object key;
    public final List task;

    public TaskChain(TaskRunner owner, Object key, List task) {
        this.owner = owner;
        this.key = key;
        this.task = task;
    }

    public final ChainedTask chain(Callable callable) {
        futures.Combiner combiner = AsyncOps.whenAll(task);
        PendingResult pending = combiner.call(EmptyCall.INSTANCE, ExecutorPool.secondary);
        TaskRunner runner = owner;
        return new ChainedTask(runner, key, pending, task, combiner.call(callable, runner.executor));
    }
}
