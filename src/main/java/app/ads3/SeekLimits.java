package app.ads3;

/** How far before and after the asked position a seek may land, in microseconds. */
public final class SeekLimits {
    public final long before;
    public final long after;

    /**
     * Zero for both asks for the exact position.
     */
    public SeekLimits(long before, long after) {
        this.before = before;
        this.after = after;
    }
}
