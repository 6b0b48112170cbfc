package app.ads3;

/** Gives a service's result. */
public interface ServiceSource {
    /**
     * Sources found through ProviderLookup.find give the service's result here.
     */
    Object get();
}
