package app.ads3;

/** Bytes derived from a key, held as a data.ByteValue. */
public final class DerivedBytes extends data.ByteValue {
    /**
     * The array is passed to data.ByteValue exactly as given.
     */
    public DerivedBytes(byte[] bytes) {
        super(bytes);
    }
}
