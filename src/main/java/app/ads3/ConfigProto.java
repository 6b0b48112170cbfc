/*
 * Proto-style message holding one ConfigEntry, changed only through the static setEntry and
 * clearEntry helpers; its default instance is built and registered with MessageBase when the class
 * loads.
 */
package app.ads3;

/** A message with one entry field. */
public final class ConfigProto extends MessageBase {
    private static final ConfigProto DEFAULT_INSTANCE;
    ConfigEntry entry;

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg1) {
        switch (methodToInvoke) {
            case 1:
                // Reports the message as initialized; this case always gives 1.
                return (byte) 1;
            case 4:
                return new ConfigProto();
            case 5:
                return new ConfigProtoBuilder();
            case 6:
                return DEFAULT_INSTANCE;
            default:
                // Every other code, 3 included, gives null.
                return null;
        }
    }

    static {
        ConfigProto proto = new ConfigProto();
        DEFAULT_INSTANCE = proto;
        MessageBase.registerDefault(ConfigProto.class, proto);
    }

    public static ConfigProto defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setEntry(ConfigProto proto, ConfigEntry entry) {
        proto.entry = entry;
    }

    public static void clearEntry(ConfigProto proto) {
        proto.entry = null;
    }
}
