package app.ads3;

import android.content.Context;

/** An ad built from its context, settings, options and tag. */
public final class ConfiguredAd {
    public final Context context;
    public final Settings settings;
    public final Object options;
    public final String tag;

    /**
     * Stores the four arguments as given and checks none of them for null.
     */
    public ConfiguredAd(Context context, Settings settings, Object options, String tag) {
        this.context = context;
        this.settings = settings;
        this.options = options;
        this.tag = tag;
    }
}
