package app.ads3;

/** Receives the payload of a {@link TaggedPayload}. */
public interface PayloadListener {
}
