package app.ads4;

/** A task run inside a trace section. */
public interface TraceTask {
    /**
     * Runs once, between the trace section's begin and end.
     */
    void run();
}
