package app.ads3;

/** The status a {@link SignalCollector} reports; {@link #DEFAULT} while collection is disabled. */
public final class StatusProvider {
    /**
     * One shared instance, given for every collector while collection is disabled.
     */
    public static final StatusProvider DEFAULT = new StatusProvider();
}
