/*
 * Holds a payload together with its listener and a tag string, each set once in the constructor.
 */
package app.ads3;

public final class TaggedPayload {
  public final Object payload;
  public final PayloadListener listener;
  public final String tag;

  public TaggedPayload(Object payload, PayloadListener listener, String tag) {
    this.payload = payload;
    this.listener = listener;
    this.tag = tag;
  }
}
