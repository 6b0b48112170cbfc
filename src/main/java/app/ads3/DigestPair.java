/*
 * Pairs two byte values. One constructor stores a DerivedBytes as the first and leaves the second
 * null; the other copies two byte arrays through data.ByteValue.copyOf.
 */
package app.ads3;

public final class DigestPair implements data.BytePair {
    public Object first;
    public final Object second;

    public DigestPair(DerivedBytes value) {
        this.first = value;
        this.second = null;
    }

    public DigestPair(byte[] firstBytes, byte[] secondBytes) {
        this.first = data.ByteValue.copyOf(firstBytes);
        this.second = data.ByteValue.copyOf(secondBytes);
    }

    @Override
    public final data.ByteValue getFirst() {
        return (data.ByteValue) first;
    }

    @Override
    public final data.ByteValue getSecond() {
        return (data.ByteValue) second;
    }
}
