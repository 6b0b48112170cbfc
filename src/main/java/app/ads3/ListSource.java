package app.ads3;

import java.util.List;

/** Gives a list of results. */
public interface ListSource {
    /**
     * Returns a raw list that the caller must cast.
     */
    List get();
}
