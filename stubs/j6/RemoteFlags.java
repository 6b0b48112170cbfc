// Stand-in for a Firebase remote flag (not served): its value is the flag's default, as when no
// remote value has been fetched.
package j6;

/**
 * Flag holder; INSTANCE is the one instance, and getFlags() its current flags.
 */
public final class RemoteFlags {

    public static final RemoteFlags INSTANCE = new RemoteFlags();

    private final Flags flags = new Flags();

    private RemoteFlags() {
    }

    public final Flags getFlags() {
        return this.flags;
    }

    /**
     * The flags' values.
     */
    public static final class Flags {

        /** How long the advertising id is cached, in ms: one day. */
        public final Object getAdIdCacheDuration() {
            return 86_400_000L;
        }
    }
}
