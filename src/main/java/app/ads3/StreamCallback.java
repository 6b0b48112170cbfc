package app.ads3;

import android.media.AudioTrack;

/** The AudioTrack stream event callback of a StreamEventHandler. */
public final class StreamCallback extends AudioTrack.StreamEventCallback {
    /**
     * AudioTrack.StreamEventCallback exists from API level 29 only.
     */
    public StreamCallback(StreamEventHandler owner) {
    }
}
