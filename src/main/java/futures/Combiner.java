package futures;

import app.ads3.PendingResult;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

/** Futures combined: work called on them runs once every one is done, whether it succeeded or failed. */
public final class Combiner {
    private final List futures;

    public Combiner(List futures) {
        this.futures = futures;
    }

    /** Runs the callable on the executor once all the futures are done; the result completes with its outcome. */
    public PendingResult call(Callable callable, Executor executor) {
        PendingResult result = new PendingResult();
        // Every element must be a CompletableFuture.
        CompletableFuture[] all = (CompletableFuture[]) futures.toArray(new CompletableFuture[0]);
        // Runs whether the futures succeed or fail. The error is ignored, so the callable must
        // check each future itself. An empty list runs it at once.
        CompletableFuture.allOf(all).whenComplete((ignored, error) -> executor.execute(() -> {
            try {
                result.complete(callable.call());
            } catch (Exception e) {
                result.completeExceptionally(e);
            }
        }));
        return result;
    }
}
