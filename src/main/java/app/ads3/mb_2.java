package app.ads3;

/**
 * Holds the task that y5.TaskDispatcher hands to CallingThreadRunner.run as kind 1.
 */
public final class mb_2 {

    public final Runnable a;

    public mb_2(Runnable task) {
        this.a = task;
    }
}
