package app.ads3;

/** A stream over one source, worked on the given executor. */
public final class SourceStream {
    /**
     * Typed Object because it holds either source kind; only the two constructors set it.
     */
    public final Object source;
    public final TaskExecutor executor;

    public SourceStream(PrimarySource source, TaskExecutor executor) {
        this.source = source;
        this.executor = executor;
    }

    public SourceStream(SecondarySource source, TaskExecutor executor) {
        this.source = source;
        this.executor = executor;
    }
}
