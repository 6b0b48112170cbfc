/*
 * Queues encrypted input buffers for a MediaCodec through a handler on its own HandlerThread.
 * start must run first: without it release does nothing and queueSecureInput fails on a null
 * handler. queueSecureInput fills a pooled MessageParams with copies of the crypto data and posts
 * it as message 1. release drops queued messages, posts message 2 and waits on the SignalFlag.
 */
package app.ads3;

import android.media.MediaCodec;
import android.os.HandlerThread;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class CryptoInfoQueue {
    /**
     * Holds a RuntimeException that is surfaced on the queueing thread; getAndSet clears it, so
     * each one is thrown once.
     */
    public final AtomicReference error = new AtomicReference();
    public boolean releasing;
    public final HandlerThread thread;
    public CodecHandler handler;
    public final SignalFlag condition;
    public final MediaCodec codec;
    /**
     * Recycled MessageParams shared by every instance; obtainInfo locks on this deque itself.
     */
    public static final ArrayDeque pool = new ArrayDeque();
    public static final Object poolLock = new Object();

    public final void release() {
        if (releasing) {
            try {
                Objects.requireNonNull(handler);
                handler.removeCallbacksAndMessages(null);
                // Closed before message 2 is posted, so the wait below lasts until isOpen turns
                // true again.
                condition.close();
                CodecHandler handler = this.handler;
                Objects.requireNonNull(handler);
                handler.obtainMessage(2).sendToTarget();
                // wait needs the monitor, and the loop rechecks isOpen after each wakeup; an
                // interrupt restores the thread's flag and becomes an IllegalStateException.
                synchronized (condition) {
                    while (!condition.isOpen) {
                        condition.wait();
                    }
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new IllegalStateException(e);
            }
        }
    }

    public final void queueSecureInput(int i, CryptoData cryptoData, long j) {
        RuntimeException runtimeException = (RuntimeException) error.getAndSet(null);
        if (runtimeException != null) {
            throw runtimeException;
        }
        MessageParams params = CryptoInfoQueue.obtainInfo();
        params.index = i;
        params.offset = 0;
        params.timeUs = j;
        params.flags = 0;
        MediaCodec.CryptoInfo cryptoInfo = params.cryptoInfo;
        cryptoInfo.numSubSamples = cryptoData.subSampleCount;
        // Copies reuse the pooled CryptoInfo's arrays when they are long enough, so those arrays
        // can be longer than numSubSamples.
        cryptoInfo.numBytesOfClearData = CryptoInfoQueue.copyInts(cryptoData.clearBytes, cryptoInfo.numBytesOfClearData);
        cryptoInfo.numBytesOfEncryptedData = CryptoInfoQueue.copyInts(cryptoData.encryptedBytes, cryptoInfo.numBytesOfEncryptedData);
        byte[] keySource = cryptoData.key;
        byte[] keyTarget = cryptoInfo.key;
        byte[] result = CryptoInfoQueue.copyBytes(keySource, keyTarget);
        // copyBytes returns null only when both arrays are null, which requireNonNull rejects.
        Objects.requireNonNull(result);
        cryptoInfo.key = result;
        byte[] ivSource = cryptoData.iv;
        byte[] ivTarget = cryptoInfo.iv;
        byte[] result2 = CryptoInfoQueue.copyBytes(ivSource, ivTarget);
        Objects.requireNonNull(result2);
        cryptoInfo.iv = result2;
        cryptoInfo.mode = cryptoData.mode;
        // CryptoInfo.setPattern exists only from API 24, so older versions skip the pattern.
        if (Common.sdkVersion >= 24) {
            MediaCodec.CryptoInfo.Pattern pattern = new MediaCodec.CryptoInfo.Pattern(cryptoData.encryptBlocks, cryptoData.skipBlocks);
            cryptoInfo.setPattern(pattern);
        }
        handler.obtainMessage(1, params).sendToTarget();
    }

    public CryptoInfoQueue(MediaCodec codec, HandlerThread thread) {
        SignalFlag condition = new SignalFlag();
        this.codec = codec;
        this.thread = thread;
        this.condition = condition;
    }

    /** Starts the thread and the handler that queues on it; release() works only after this. */
    public final void start() {
        thread.start();
        handler = new CodecHandler(thread.getLooper(), this);
        releasing = true;
    }

    public static MessageParams obtainInfo() {
        ArrayDeque arrayDeque = pool;
        synchronized (arrayDeque) {
            if (arrayDeque.isEmpty()) {
                return new MessageParams();
            }
            return (MessageParams) arrayDeque.removeFirst();
        }
    }

    public static byte[] copyBytes(byte[] source, byte[] target) {
        // A null source keeps the target. A missing or shorter target is replaced by a copy, and
        // otherwise the source fills the target's prefix and leaves its tail. For example, 16
        // bytes into an 8-byte target gives a new array, while into a 32-byte target the same
        // target comes back with 16 bytes replaced.
        if (source == null) {
            return target;
        } else if (target == null || target.length < source.length) {
            return Arrays.copyOf(source, source.length);
        } else {
            System.arraycopy(source, 0, target, 0, source.length);
            return target;
        }
    }

    public static int[] copyInts(int[] source, int[] target) {
        // Same reuse rule as copyBytes, applied to int arrays.
        if (source == null) {
            return target;
        } else if (target == null || target.length < source.length) {
            return Arrays.copyOf(source, source.length);
        } else {
            System.arraycopy(source, 0, target, 0, source.length);
            return target;
        }
    }
}
