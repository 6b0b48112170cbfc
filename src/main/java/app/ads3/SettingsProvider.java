package app.ads3;

/** A {@link Provider} of {@link Settings}; {@link #get()} gives the same as {@link #provide()}. */
public interface SettingsProvider extends Provider {
    Settings provide();

    /**
     * Lets a SettingsProvider stand wherever a plain Provider is wanted.
     */
    @Override
    default Object get() {
        return provide();
    }
}
