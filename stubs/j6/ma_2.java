// Stand-in for a Firebase remote flag (not served): its value is the flag's default, as when no
// remote value has been fetched.
package j6;

/**
 * Flag holder; v is the one instance, and zza() its current flags.
 */
public final class ma_2 {

    public static final ma_2 v = new ma_2();

    private final Flags flags = new Flags();

    private ma_2() {
    }

    public final Flags zza() {
        return this.flags;
    }

    /**
     * The flags' values.
     */
    public static final class Flags {

        /** How long the advertising id is cached, in ms: one day. */
        public final Object v() {
            return 86_400_000L;
        }
    }
}
