package app.measurement;

import app.ads2.FirebaseSetup;

/** Measurement settings. */
public final class LogSinks {
    /** How long, in ms, a looked-up advertising id is reused. */
    public static final EmptyLogSink adIdCacheDuration = new EmptyLogSink("ad_id_cache_duration", FirebaseSetup.INSTANCE);
}
