/*
 * Adapts a single-result or list source into a ServiceSource that applies the mapper to a fresh
 * source result on every get().
 */
package app.ads3;

import java.util.List;

/** A source whose result passes through the mapper on each call. */
public final class MappedSource implements ServiceSource {
    private final ServiceSource source;
    private final Mapper mapper;

    public MappedSource(ServiceSource source, Mapper<SingleResult, MappedResult> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    public MappedSource(ListSource source, Mapper<List, MappedResult> mapper) {
        // The method reference turns the ListSource into a ServiceSource, so get() takes one path
        // for both constructors.
        this.source = source::get;
        this.mapper = mapper;
    }

    @Override
    public Object get() {
        return mapper.map(source.get());
    }
}
