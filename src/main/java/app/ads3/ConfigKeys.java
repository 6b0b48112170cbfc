package app.ads3;

/** Keys of the settings read through app.ads4.ConfigReader. */
public final class ConfigKeys {
    /** The in-app preview link base URL (a String); unset until configured. */
    public static final String previewLinkUrl = "preview_link_url";
    /** Whether the in-app preview result is stored in the ad settings. */
    public static final BooleanConfigKey persistPreviewState = new BooleanConfigKey("persist_preview_state", false);
    /**
     * Reads false until the setting is configured.
     */
    public static final BooleanConfigKey PREFER_SECOND_SOURCE = new BooleanConfigKey("prefer_second_source", false);
}
