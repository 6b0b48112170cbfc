/*
 * Wraps another Period and keeps the positions it reports within an end position endUs, where
 * Long.MIN_VALUE means no end. Most calls pass straight to the source. prepare registers this
 * object as the source's callback, so preparation and loading callbacks reach the listener with
 * this wrapper as the period. Stream selection wraps each inner stream in a ClippedStream.
 * pendingSeekUs holds a discontinuity that readDiscontinuity reports once, and seekTo or
 * selectTracks clear it.
 */
package app.ads3;

import java.util.Objects;

public final class ClippedPeriod implements Period, PeriodCallback {
    public final Period source;
    /**
     * Set by prepare; onPrepared and onContinueLoadingRequested throw NullPointerException if they
     * arrive before it is set.
     */
    public PeriodCallback listener;
    /**
     * Wrappers handed out by the last selectTracks, index-aligned with that call's streams array;
     * entries may be null.
     */
    public ClippedStream[] sampleStreams;
    /**
     * Position of a discontinuity still to report, or the sentinel -9223372036854775807L for none;
     * it starts at 0, so the first readDiscontinuity after construction reports one.
     */
    public long pendingSeekUs;
    public long endUs;

    public ClippedPeriod(Period source, long endUs) {
        this.source = source;
        this.sampleStreams = new ClippedStream[0];
        this.pendingSeekUs = 0L;
        this.endUs = endUs;
    }

    @Override
    public final long nextLoadPositionUs() {
        long readingPositionUs = source.nextLoadPositionUs();
        // A position passes through only while it is before endUs. At or past endUs, or when the
        // source itself returns Long.MIN_VALUE, this returns Long.MIN_VALUE; for example, endUs
        // 10_000_000 with a source at 10_000_000 gives Long.MIN_VALUE.
        if (readingPositionUs != Long.MIN_VALUE
                && (endUs == Long.MIN_VALUE || readingPositionUs < endUs)) {
            return readingPositionUs;
        }
        return Long.MIN_VALUE;
    }

    @Override
    public final void onContinueLoadingRequested(LoadSource stream) {
        Period source = (Period) stream;
        PeriodCallback listener = this.listener;
        Objects.requireNonNull(listener);
        listener.onContinueLoadingRequested(this);
    }

    @Override
    public final long bufferedPositionUs() {
        long bufferedPositionUs = source.bufferedPositionUs();
        // The buffered position gets the same clipping as nextLoadPositionUs.
        if (bufferedPositionUs != Long.MIN_VALUE
                && (endUs == Long.MIN_VALUE || bufferedPositionUs < endUs)) {
            return bufferedPositionUs;
        }
        return Long.MIN_VALUE;
    }

    @Override
    public final void onPrepared(Period source) {
        PeriodCallback listener = this.listener;
        Objects.requireNonNull(listener);
        listener.onPrepared(this);
    }

    @Override
    public final TrackGroupSet trackGroups() {
        return source.trackGroups();
    }

    @Override
    public final long readDiscontinuity() {
        // The stored position is taken and cleared, then the recursive call reads the source. A
        // source discontinuity wins, otherwise the stored position is returned; for example,
        // pendingSeekUs 0 with a source reporting the sentinel returns 0 and leaves nothing
        // pending.
        if (hasPendingDiscontinuity()) {
            long positionUs = pendingSeekUs;
            pendingSeekUs = -9223372036854775807L;
            // With the pending seek cleared, this reads the source's discontinuity.
            long sourceDiscontinuityUs = readDiscontinuity();
            return sourceDiscontinuityUs != -9223372036854775807L
                    ? sourceDiscontinuityUs
                    : positionUs;
        }
        long sourceDiscontinuityUs = source.readDiscontinuity();
        if (sourceDiscontinuityUs == -9223372036854775807L) {
            return -9223372036854775807L;
        }
        // A source discontinuity must be at least 0 and, when clipped, no later than endUs, or
        // checkState fails.
        Checks.checkState(sourceDiscontinuityUs >= 0);
        Checks.checkState(endUs == Long.MIN_VALUE || sourceDiscontinuityUs <= endUs);
        return sourceDiscontinuityUs;
    }

    @Override
    public final void reevaluate(long positionUs) {
        source.reevaluate(positionUs);
    }

    @Override
    public final boolean continueLoading(long positionUs) {
        return source.continueLoading(positionUs);
    }

    @Override
    public final void prepare(PeriodCallback listener, long positionUs) {
        // Stored before preparing the source, because the callbacks forwarded to it require it to
        // be non-null.
        this.listener = listener;
        source.prepare(this, positionUs);
    }

    @Override
    public final long seekTo(long positionUs) {
        // A seek cancels any pending discontinuity and clears each wrapper's endSent flag before
        // the source seeks.
        pendingSeekUs = -9223372036854775807L;
        for (ClippedStream sampleStream : sampleStreams) {
            if (sampleStream != null) {
                sampleStream.endSent = false;
            }
        }
        long seekPositionUs = source.seekTo(positionUs);
        // The source's result is accepted if it equals the request or lies in 0..endUs; anything
        // else fails checkState.
        boolean seekPositionValid =
                seekPositionUs == positionUs
                        || (seekPositionUs >= 0
                        && (endUs == Long.MIN_VALUE || seekPositionUs <= endUs));
        Checks.checkState(seekPositionValid);
        return seekPositionUs;
    }

    @Override
    public final boolean isLoading() {
        return source.isLoading();
    }

    @Override
    public final long selectTracks(TrackChoice[] selections, boolean[] mayRetainStreamFlags, DataStream[] streams, boolean[] streamResetFlags, long positionUs) {
        // Every non-null entry in streams must be a ClippedStream; each is unwrapped so the source
        // works on inner streams, and the results are compared afterwards.
        sampleStreams = new ClippedStream[streams.length];
        DataStream[] internalStreams = new DataStream[streams.length];
        for (int i = 0; i < streams.length; i++) {
            sampleStreams[i] = (ClippedStream) streams[i];
            internalStreams[i] = sampleStreams[i] != null ? sampleStreams[i].stream : null;
        }
        long enablePositionUs =
                source.selectTracks(selections, mayRetainStreamFlags, internalStreams, streamResetFlags, positionUs);
        long expectedPositionUs = hasPendingDiscontinuity() && positionUs == 0 ? 0 : positionUs;
        // Track selection drops any pending discontinuity.
        pendingSeekUs = -9223372036854775807L;
        boolean positionInClippedRange =
                enablePositionUs == expectedPositionUs
                        || (enablePositionUs >= 0
                        && (endUs == Long.MIN_VALUE || enablePositionUs <= endUs));
        Checks.checkState(positionInClippedRange);
        // Null inner streams give null, an unchanged inner stream keeps its wrapper, and a
        // different one gets a fresh ClippedStream; the caller's array is updated in place.
        for (int i = 0; i < streams.length; i++) {
            if (internalStreams[i] == null) {
                sampleStreams[i] = null;
            } else if (sampleStreams[i] == null || sampleStreams[i].stream != internalStreams[i]) {
                sampleStreams[i] = new ClippedStream(this, internalStreams[i]);
            }
            streams[i] = sampleStreams[i];
        }
        return enablePositionUs;
    }

    @Override
    public final void throwPendingError() {
        source.throwPendingError();
    }

    public final boolean hasPendingDiscontinuity() {
        return pendingSeekUs != -9223372036854775807L;
    }

    @Override
    public final void discard(long positionUs) {
        source.discard(positionUs);
    }

    @Override
    public final long adjustSeekPosition(long positionUs, SeekLimits seekParameters) {
        // Position 0 is returned as is, without asking the source.
        if (positionUs == 0) {
            return 0;
        }
        // Tolerances are narrowed so the adjusted position stays in 0..endUs. For example,
        // positionUs 5_000_000, endUs 8_000_000, before 10_000_000 and after 4_000_000 become
        // before 5_000_000 and after 3_000_000.
        long clampedPositionUs = Common.clamp(seekParameters.before, 0L, positionUs);
        long clampedEndPositionUs =
                Common.clamp(
                        seekParameters.after,
                        0L,
                        endUs == Long.MIN_VALUE ? Long.MAX_VALUE : endUs - positionUs);
        // A new SeekLimits is built only when a bound changed; otherwise the caller's object is
        // passed on.
        if (clampedPositionUs != seekParameters.before || clampedEndPositionUs != seekParameters.after) {
            seekParameters = new SeekLimits(clampedPositionUs, clampedEndPositionUs);
        }
        return source.adjustSeekPosition(positionUs, seekParameters);
    }
}
