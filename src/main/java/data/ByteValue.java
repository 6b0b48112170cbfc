package data;

import java.util.Arrays;

/** An immutable byte string, equal to another with the same bytes. */
public class ByteValue {
    private final byte[] bytes;

    protected ByteValue(byte[] bytes) {
        // Copied so later changes to the caller's array cannot change this value or its hash.
        this.bytes = bytes.clone();
    }

    public static ByteValue copyOf(byte[] bytes) {
        return new ByteValue(bytes);
    }

    @Override
    public boolean equals(Object other) {
        // Compares contents, so a subclass with the same bytes is equal too.
        return other instanceof ByteValue && Arrays.equals(bytes, ((ByteValue) other).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
