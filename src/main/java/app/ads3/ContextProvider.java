package app.ads3;

import android.content.Context;

/** A {@link Provider} of a Context; {@link #get()} gives the same as {@link #provide()}. */
public interface ContextProvider extends Provider {
    Context provide();

    /**
     * Lets any ContextProvider serve as a plain Provider with no cast at the call site.
     */
    @Override
    default Object get() {
        return provide();
    }
}
