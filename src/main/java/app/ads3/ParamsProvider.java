package app.ads3;

/** A {@link Provider} of {@link AdParams}; {@link #get()} gives the same as {@link #provide()}. */
public interface ParamsProvider extends Provider {
    AdParams provide();

    /**
     * Lets any ParamsProvider serve as a plain Provider without a cast.
     */
    @Override
    default Object get() {
        return provide();
    }
}
