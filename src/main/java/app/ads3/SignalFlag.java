package app.ads3;

/** A flag that threads wait on (synchronized on it) until it is open. */
public final class SignalFlag {
    public boolean isOpen;

    public synchronized void open() {
        isOpen = true;
        // Wakes every waiter, and each must recheck isOpen, since close may run first.
        notifyAll();
    }

    public synchronized void close() {
        isOpen = false;
    }
}
