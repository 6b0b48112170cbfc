package app.ads3;

/** Holds an ad's callback; null when there is none. */
public class AdHolder {
    /**
     * Public and unsynchronized; readers must check it for null before use.
     */
    public AdCallbackRef callback;
}
