// Stand-in for Firebase Performance's settings (not served): the session-sampling-rate flag and
// its keys in each source that s9.SettingsResolver reads.
package s9;

/**
 * The session-sampling-rate flag; b is its one instance, made on first use.
 */
public final class r_2 {

    public static r_2 b;

    /** Key in the app's manifest metadata; the value there is a percentage. */
    public final String metadataKey() {
        return "sessions_sampling_percentage";
    }

    /** Key of the remote value. */
    public final String remoteKey() {
        return "session_sampling_rate";
    }

    /** Key in the device cache. */
    public final String cacheKey() {
        return "com.google.firebase.perf.SessionSamplingRate";
    }
}
