package app.factories;

public interface CrashReporterHook {
    /**
     * The result comes back as Object, and callers cast it.
     */
    Object construct();
}
