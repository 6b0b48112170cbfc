/*
 * Creates a SourceStream on ExecutorPool.primary. Both sources are fetched on every call, and the
 * PREFER_SECOND_SOURCE flag picks the one from sourceB when true.
 */
package app.ads3;

import app.ads4.ConfigReader;

public final class StreamFactory implements Provider2 {
    public final Provider sourceA;
    public final Provider sourceB;

    public StreamFactory(Provider sourceA, Provider sourceB) {
        this.sourceA = sourceA;
        this.sourceB = sourceB;
    }

    @Override
    public final Object create() {
        PrimarySource fromA = (PrimarySource) sourceA.get();
        TaskExecutor executor = ExecutorPool.primary;
        checks.NullCheck.checkNotNull(executor);
        SecondarySource fromB = (SecondarySource) sourceB.get();
        BooleanConfigKey key = ConfigKeys.PREFER_SECOND_SOURCE;
        // The stored value is cast to Boolean and unboxed, so it must be a non-null Boolean.
        return ((Boolean) ConfigReader.INSTANCE.store.get(key)).booleanValue()
                ? new SourceStream(fromB, executor)
                : new SourceStream(fromA, executor);
    }
}
