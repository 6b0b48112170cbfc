package app.ads3;

/** Finds the source of a service by kind and id; null when there is none. */
public interface ProviderLookup {
    /**
     * Callers must handle null, which means no source exists for that kind and id.
     */
    ServiceSource find(int kind, String id);
}
