/*
 * Stateless singleton verifier: an int is known when Codec.fromValue maps it to a non-null value.
 */
package app.ads3;

public final class KnownCodecPredicate implements ValueVerifier {
    public static final KnownCodecPredicate INSTANCE = new KnownCodecPredicate();

    @Override
    public final boolean isKnown(int i) {
        return Codec.fromValue(i) != null;
    }
}
