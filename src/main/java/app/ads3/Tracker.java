package app.ads3;

/** Tracks the state that {@link CounterState} counts. */
public final class Tracker {
}
