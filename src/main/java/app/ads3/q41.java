package app.ads3;

/**
 * A task that y5.TaskDispatcher runs as kind 3.
 */
public interface q41 {

    void a();
}
