package app.ads3;

/** A source that loads ahead of playback. Long.MIN_VALUE as a position means the end of the source. */
public interface LoadSource {
    /**
     * Returns Long.MIN_VALUE when the source has reached its end.
     */
    long nextLoadPositionUs();
    long bufferedPositionUs();
    boolean continueLoading(long positionUs);
    boolean isLoading();
    void reevaluate(long positionUs);
}
