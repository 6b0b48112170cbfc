package app.ads3;

import java.util.concurrent.Callable;

/** Loads the collector's status, on the thread that runs it. */
public final class StatusLoader implements Callable<StatusProvider> {
    public final SignalCollector collector;

    public StatusLoader(SignalCollector collector, int kind) {
        this.collector = collector;
    }

    @Override
    public StatusProvider call() {
        // The field is read at call time, and the collector decides whether it is
        // StatusProvider.DEFAULT.
        return collector.statusProvider;
    }
}
