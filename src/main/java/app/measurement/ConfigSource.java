package app.measurement;

/** Supplies a setting's value. */
public interface ConfigSource {
    /**
     * Config.getLong asks again each time the setting is unset.
     */
    Object getValue();
}
