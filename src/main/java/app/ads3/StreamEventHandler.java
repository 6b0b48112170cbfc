/*
 * Binds a StreamListener to a StreamCallback and a Handler on the constructing thread's looper.
 * unregister detaches the callback from an AudioTrack and drops any messages still queued on the
 * handler.
 */
package app.ads3;

import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;

public final class StreamEventHandler {
    public final StreamCallback callback;
    public final Handler handler;
    public final StreamListener listener;

    public StreamEventHandler(StreamListener listener) {
        this.listener = listener;
        this.handler = new Handler(Looper.myLooper());
        this.callback = new StreamCallback(this);
    }

    public final void unregister(AudioTrack track) {
        track.unregisterStreamEventCallback(callback);
        handler.removeCallbacksAndMessages(null);
    }
}
