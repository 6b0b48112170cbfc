package app.ads3;

/** A factory: builds a new object on each call. */
public interface Provider2 {
    /**
     * Call it once for each object wanted; each call builds another.
     */
    Object create();
}
