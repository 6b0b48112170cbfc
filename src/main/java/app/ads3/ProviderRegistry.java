/*
 * Resolves a ServiceSource from a kind and an id. A hit in byName is returned unwrapped for any
 * kind. Otherwise kind 1 asks the lookup supplied by fallback, but only when config.options is
 * non-null, and kind 4 tries byKind and then byAlias. Hits found on those paths are wrapped in a
 * MappedSource that turns their output into a MappedResult. Any other kind, or a miss, yields
 * null.
 */
package app.ads3;

import java.util.List;
import java.util.Map;

public final class  ProviderRegistry implements ProviderLookup {
    public final Map byName;
    public final Map byAlias;
    public final Map byKind;
    public final Provider fallback;
    public final RegistryConfig config;

    public ProviderRegistry(Map byName, Map byAlias, Map byKind, Provider fallback, RegistryConfig config) {
        this.byName = byName;
        this.byAlias = byAlias;
        this.byKind = byKind;
        this.fallback = fallback;
        this.config = config;
    }

    @Override
    public final ServiceSource find(int kind, String id) {
        ServiceSource provider = (ServiceSource) byName.get(id);
        if (provider != null) {
            return provider;
        }

        MappedSource wrapper = null;
        switch (kind) {
            case 1:
                if (config.options != null) {
                    // The fallback lookup is fetched from its Provider on each call and queried
                    // with the same kind and id.
                    ProviderLookup registry = (ProviderLookup) fallback.get();
                    provider = registry.find(kind, id);
                    if (provider != null) {
                        wrapper = new MappedSource(provider, (Mapper<SingleResult, MappedResult>) MappedResult::new);
                    }
                }
                break;
            case 4:
                ListSource supplier = (ListSource) byKind.get(id);
                if (supplier != null) {
                    // A list-producing source from byKind takes precedence over a single-result
                    // source from byAlias.
                    wrapper = new MappedSource(supplier, (Mapper<List, MappedResult>) MappedResult::new);
                } else {
                    provider = (ServiceSource) byAlias.get(id);
                    if (provider != null) {
                        wrapper = new MappedSource(provider, (Mapper<SingleResult, MappedResult>) MappedResult::new);
                    }
                }
                break;
        }
        return wrapper;
    }
}
