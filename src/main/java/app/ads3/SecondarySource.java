package app.ads3;

/** The second source a {@link SourceStream} can read. */
public class SecondarySource {
}
