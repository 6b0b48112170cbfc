package app.ads3;

/** Tells a known enum number from an unknown one. */
public interface ValueVerifier {
    /**
     * Returns false for numbers outside the enum, so callers can keep unknown values apart.
     */
    boolean isKnown(int value);
}
