package app.ads3;

public final class DigestPair implements data.BytePair {
    public Object first;
    public final Object second;

    public DigestPair(DerivedBytes value) {
        this.second = value;
    }

    public DigestPair(byte[] firstBytes, byte[] secondBytes) {
        this.first = data.ByteValue.copyOf(firstBytes);
        this.second = data.ByteValue.copyOf(secondBytes);
    }

    @Override
    public final data.ByteValue getFirst() {
        return (data.ByteValue) second;
    }

    @Override
    public final data.ByteValue getSecond() {
        return (data.ByteValue) first;
    }
}
