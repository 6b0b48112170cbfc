package app.ads3;

/** Maps a value to another. */
public interface Mapper<A, B> {
    /**
     * The mapper decides what happens on null input.
     */
    B map(A value);
}
