package app.ads3;

/** Options a {@link SignalCollector} is created with. */
public interface InitOptions {
}
