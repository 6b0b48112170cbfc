package app.ads3;

/** The registry's settings; while options is null, kind 1 has no fallback. */
public final class RegistryConfig {
    /**
     * Null leaves kind 1 without a fallback, and it is fixed once constructed.
     */
    public final Object options;

    public RegistryConfig(Object options) {
        this.options = options;
    }
}
