package app.ads3;

/** The first source a {@link SourceStream} can read. */
public class PrimarySource {
}
