package app.ads3;

/** The signals a {@link SignalCollector} reports. */
public final class SignalProvider {
}
