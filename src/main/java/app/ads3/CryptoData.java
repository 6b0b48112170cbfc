package app.ads3;

/** The encryption of one input buffer: sub-sample sizes, key, iv, mode and pattern. */
public final class CryptoData {
    /**
     * Public and mutable fields; the arrays are held by reference.
     */
    public int subSampleCount;
    public int[] clearBytes;
    public int[] encryptedBytes;
    public byte[] key;
    public byte[] iv;
    public int mode;
    public int encryptBlocks;
    public int skipBlocks;
}
