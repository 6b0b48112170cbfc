/*
 * Proto-style message with no fields, whose single default instance is created and registered with
 * MessageBase when the class loads.
 */
package app.ads3;

/** A message with no fields. */
public final class EmptyProto extends MessageBase {
    private static final EmptyProto DEFAULT_INSTANCE;

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg1) {
        switch (methodToInvoke) {
            case 1:
                return (byte) 1;
            case 4:
                return new EmptyProto();
            case 5:
                return new EmptyProtoBuilder(null);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        EmptyProto proto = new EmptyProto();
        DEFAULT_INSTANCE = proto;
        // Registered after the field is set, so the map and defaultInstance() hold the same
        // object.
        MessageBase.registerDefault(EmptyProto.class, proto);
    }

    public static EmptyProto defaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
