package app.ads3;

/** A message or its builder. */
public interface MessageView {
}
