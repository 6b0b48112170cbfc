package app.ads3;

/**
 * Holds the task that y5.TaskDispatcher hands to CallingThreadRunner.run as kind 1.
 */
public final class TaskHolder {

    /**
     * Fixed at construction, and may be null since the constructor does not check it.
     */
    public final Runnable task;

    public TaskHolder(Runnable task) {
        this.task = task;
    }
}
