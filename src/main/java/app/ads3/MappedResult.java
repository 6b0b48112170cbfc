package app.ads3;

import java.util.Collections;
import java.util.List;

/** The results of a source, one or a list, as one list. */
public final class MappedResult {
    public final List results;

    public MappedResult(SingleResult result) {
        // singletonList is immutable, so a single result cannot be added to.
        this.results = Collections.singletonList(result);
    }

    public MappedResult(List results) {
        // Keeps the given list itself.
        this.results = results;
    }
}
