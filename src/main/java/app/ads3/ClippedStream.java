package app.ads3;

/** A stream of a ClippedPeriod: the source's stream, and whether the clipped end was already sent. */
public final class ClippedStream implements DataStream {
    public final DataStream stream;
    /**
     * Starts false, so a new stream has not yet sent its clipped end.
     */
    public boolean endSent;

    public ClippedStream(ClippedPeriod period, DataStream stream) {
        this.stream = stream;
    }
}
