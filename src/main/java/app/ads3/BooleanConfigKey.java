package app.ads3;

/** A boolean setting: its name and the value read while it is unset. */
public final class BooleanConfigKey {
    public final String name;
    /**
     * Returned while the setting is unset, for example false for persist_preview_state.
     */
    public final boolean defaultValue;

    public BooleanConfigKey(String name, boolean defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
