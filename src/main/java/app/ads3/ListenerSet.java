package app.ads3;

import java.util.Set;

/** A set of listeners. */
public class ListenerSet {
    public final Set listeners;

    /**
     * Keeps the caller's set, so later changes to that set show here.
     */
    public ListenerSet(Set listeners) {
        this.listeners = listeners;
    }
}
