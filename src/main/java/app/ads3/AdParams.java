package app.ads3;

/** The parameters of an ad: its options (null when there is no ad) and its info. */
public final class AdParams {
    /**
     * Declared as Object; checking it for null is the test for a missing ad.
     */
    public final Object options;
    public final Info info;

    public AdParams(Object options, Info info) {
        this.options = options;
        this.info = info;
    }

    public static final class Info {
        public final String tag;

        public Info(String tag) {
            this.tag = tag;
        }
    }
}
