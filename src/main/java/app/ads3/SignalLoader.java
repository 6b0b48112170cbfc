package app.ads3;

import java.util.concurrent.Callable;

/** Loads the collector's signals, on the thread that runs it. */
public final class SignalLoader implements Callable<SignalProvider> {
    public final SignalCollector collector;

    public SignalLoader(SignalCollector collector, int kind) {
        this.collector = collector;
    }

    @Override
    public SignalProvider call() {
        // The field is read when called, so this gives whatever the collector holds at that
        // moment.
        return collector.signalProvider;
    }
}
