package app.ads3;

/** One ping waiting to be sent: the query it belongs to and its URL. */
public class PingData {
    public final String queryId;
    public final String url;

    /**
     * Stores both values as given; nulls are not checked.
     */
    public PingData(String queryId, String url) {
        this.queryId = queryId;
        this.url = url;
    }
}
