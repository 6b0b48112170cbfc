package app.registry;

/** Remote config flags and their defaults. */
public final class RemoteConfigRegistry {
    public static final RemoteConfigRegistry INSTANCE = new RemoteConfigRegistry();
    private final Flags flags = new Flags();

    public Flags getFlags() {
        return flags;
    }

    public static final class Flags {
        /** The default advertising id cache duration, in ms. */
        public long getCacheDuration() {
            return 10000L;
        }
    }
}
