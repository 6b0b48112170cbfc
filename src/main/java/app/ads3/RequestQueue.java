package app.ads3;

import java.util.ArrayDeque;
import java.util.Deque;

/** Futures of the requests waiting to be made; callers lock the queue itself. */
public final class RequestQueue {
    /**
     * ArrayDeque is unsynchronized and throws on null elements, hence the outside lock.
     */
    public final Deque<ResultFuture> items = new ArrayDeque<>();
}
