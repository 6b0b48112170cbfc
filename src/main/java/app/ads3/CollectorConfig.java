package app.ads3;

/** The settings of a {@link SignalCollector}. */
public class CollectorConfig {
}
