package app.ads3;

/** Init options that only say whether status collection is enabled. */
public final class BasicInitOptions implements InitOptions {
    public final boolean enabled;

    /**
     * The only option this class carries; false turns status collection off.
     */
    public BasicInitOptions(boolean enabled) {
        this.enabled = enabled;
    }
}
