package app.ads3;

/** Keys of the settings read through app.ads4.ConfigReader. */
public final class ConfigKeys {
    public static final BooleanConfigKey PREFER_SECOND_SOURCE = new BooleanConfigKey("prefer_second_source", false);
}
