package app.ads3;

/** Owns the queue of ad requests. */
public class AdsOwner {
    /**
     * Created with the owner and final, so every user of this owner shares one queue.
     */
    public final RequestQueue requestQueue = new RequestQueue();
}
