package app.measurement;

/** The measurement time source; readers check it is there, then read SystemClock.elapsedRealtime(). */
public final class Clock {
}
