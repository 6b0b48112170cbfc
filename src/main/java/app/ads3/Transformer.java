package app.ads3;

import org.json.JSONException;

/** Turns a response into the future of its result. */
public interface Transformer {
    /**
     * Failures may be thrown here instead of completing the returned future.
     */
    ResultFuture transform(Object response) throws AdProcessingException, JSONException;
}
