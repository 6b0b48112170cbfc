/*
 * Adds preparation, track selection, seeking and discarding to LoadSource's buffering calls;
 * prepare reports back through a PeriodCallback.
 */
package app.ads3;

/** A media period. -9223372036854775807L is the unset position. */
public interface Period extends LoadSource {
    void prepare(PeriodCallback callback, long positionUs);
    void throwPendingError();
    TrackGroupSet trackGroups();
    long selectTracks(TrackChoice[] selections, boolean[] mayRetainStreamFlags, DataStream[] streams, boolean[] streamResetFlags, long positionUs);
    void discard(long positionUs);
    long readDiscontinuity();
    long seekTo(long positionUs);
    long adjustSeekPosition(long positionUs, SeekLimits seekLimits);
}
