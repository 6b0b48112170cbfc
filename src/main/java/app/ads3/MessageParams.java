package app.ads3;

import android.media.MediaCodec;

/** One queued secure input buffer; pooled by CryptoInfoQueue. */
public final class MessageParams {
    public int index;
    public int offset;
    public long timeUs;
    public int flags;
    /**
     * Created once for each instance and reused each time the pool hands the instance out again.
     */
    public final MediaCodec.CryptoInfo cryptoInfo = new MediaCodec.CryptoInfo();
}
