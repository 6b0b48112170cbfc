package app.ads3;

import android.graphics.Bitmap;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

/**
 * State of the spinner shown over a video ad while it loads, read and changed by y5.TaskDispatcher
 * kind 2.
 */
public final class SpinnerState {

    /** Remove the spinner's image K from v when set. */
    public boolean B;
    /** The spinner is running. */
    public boolean E;
    /** A frame has been grabbed from A. */
    public boolean L;
    /**
     * No field is volatile or guarded, so every reader and writer must share one thread or one
     * lock.
     */
    public View K;
    public ViewGroup v;
    /** The video surface frames are grabbed from, into J. */
    public TextureView A;
    public Bitmap J;
    /** Frame-grab time in ms past which the spinner is suspended. */
    public long z;
    /** Event log; null when no event is logged. */
    public EventLogger x;
}
