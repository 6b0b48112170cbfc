package app.ads3;

import java.util.concurrent.CompletableFuture;

/** The future result of work that waits for other futures. */
public class PendingResult extends CompletableFuture<Object> {
}
