package app.ads3;

/** The codecs by number. The numbers are the app's own: no file names them. */
public enum Codec {
    AVC(1),
    HEVC(2),
    VP9(3),
    AV1(4),
    AAC(5),
    OPUS(6);

    /**
     * Uses explicit numbers rather than ordinal(), so reordering the constants keeps each number.
     */
    public final int value;

    Codec(int value) {
        this.value = value;
    }

    /** The codec with this number, or null for an unknown one. */
    public static Codec fromValue(int value) {
        for (Codec codec : values()) {
            if (codec.value == value) {
                return codec;
            }
        }
        // Unknown numbers give null rather than an exception; callers must check the result.
        return null;
    }
}
