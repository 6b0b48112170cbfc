// Stand-in for a remote-config flag (not served): its value is the flag's default, as when no remote
// value has been fetched.
package app.registry;

/** Remote config flags and their defaults. */
public final class RemoteConfigRegistry {
    public static final RemoteConfigRegistry INSTANCE = new RemoteConfigRegistry();
    private final Flags flags = new Flags();

    public Flags getFlags() {
        return flags;
    }

    public static final class Flags {
        /** The default advertising id cache duration, in ms: one day, as FirebaseHelper's flag (j6.RemoteFlags) gives it. */
        public long getCacheDuration() {
            return 86_400_000L;
        }
    }
}
