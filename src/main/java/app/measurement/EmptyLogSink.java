package app.measurement;

/** A measurement setting (not a log sink): its name and the source of its default value. */
public final class EmptyLogSink {
    public final String name;
    public final ConfigSource source;

    /**
     * The name is looked up in Config first, and the source gives the fallback.
     */
    public EmptyLogSink(String name, ConfigSource source) {
        this.name = name;
        this.source = source;
    }
}
