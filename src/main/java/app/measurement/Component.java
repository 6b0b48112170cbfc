package app.measurement;

/** A part of the measurement AppComponent; its work runs on the component's scheduler thread. */
public abstract class Component {
    public final AppComponent app;
    boolean initialized;

    Component(AppComponent app) {
        this.app = app;
    }

    /**
     * Throws IllegalStateException when called from any thread but the scheduler's worker.
     */
    public void checkThread() {
        app.getScheduler().checkThread();
    }

    public void ensureInitialized() {
        // Set by AppComponent's constructor once every component exists.
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }
}
