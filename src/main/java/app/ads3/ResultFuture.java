package app.ads3;

import java.util.concurrent.CompletableFuture;

/** The future result of an ads SDK operation. */
public class ResultFuture extends CompletableFuture<Object> {
}
