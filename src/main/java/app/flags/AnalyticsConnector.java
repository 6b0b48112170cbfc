package app.flags;

public interface AnalyticsConnector {
    /**
     * Takes no arguments and returns nothing.
     */
    void invoke();
}
