package app.ads3;

import java.util.List;

/** Helpers for futures. */
public final class AsyncOps {
    private AsyncOps() {
    }

    /** Combines the futures (CompletableFutures) into work that runs once all of them are done. */
    public static futures.Combiner whenAll(List futures) {
        // The list is raw, so its elements are not type-checked here. The caller's own list goes
        // to the Combiner.
        return new futures.Combiner(futures);
    }
}
