package app.ads3;

import android.content.Context;

/** The ads configuration for one context: the context with its settings. */
public final class ContextConfigProvider {
    public final Context context;
    public final AdSettings settings;

    /**
     * Holds the context reference for as long as this provider lives.
     */
    public ContextConfigProvider(Context context, AdSettings settings) {
        this.context = context;
        this.settings = settings;
    }
}
