/*
 * Handler on the given looper that does a CryptoInfoQueue's codec queueing on that looper's thread
 * and opens its condition; it shares the queue's codec, its error slot and the static params pool.
 */
package app.ads3;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** Runs a CryptoInfoQueue's work on its thread: 1 queues a secure input buffer, 2 opens its condition. */
public final class CodecHandler extends Handler {
    private final CryptoInfoQueue queue;

    public CodecHandler(Looper looper, CryptoInfoQueue queue) {
        super(looper);
        this.queue = queue;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                MessageParams params = (MessageParams) msg.obj;
                try {
                    queue.codec.queueSecureInputBuffer(params.index, params.offset, params.cryptoInfo, params.timeUs, params.flags);
                } catch (RuntimeException e) {
                    // compareAndSet keeps only the first failure, and later errors are dropped.
                    queue.error.compareAndSet(null, e);
                }
                // The params go back to the pool whether or not queueing failed; the lock guards
                // the static pool that every queue shares.
                synchronized (CryptoInfoQueue.pool) {
                    CryptoInfoQueue.pool.addLast(params);
                }
                break;
            case 2:
                queue.condition.open();
                break;
        }
    }
}
