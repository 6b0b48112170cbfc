package app.ads3;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The base of the proto-style messages. dynamicMethod codes: 1 isInitialized, 3 message info, 4 new
 * instance, 5 new builder, 6 default instance.
 */
public abstract class MessageBase implements Cloneable {
    /** The default instance of each message class. */
    public static final Map<Class<?>, MessageBase> defaultInstances = new ConcurrentHashMap<>();

    public abstract Object dynamicMethod(int methodToInvoke, Object arg);

    public static void registerDefault(Class<?> type, MessageBase defaultInstance) {
        // A second registration for the same class replaces the first one.
        defaultInstances.put(type, defaultInstance);
    }

    /** A copy that a builder may change without touching this message. */
    final MessageBase mutableCopy() {
        try {
            // Object.clone makes a shallow copy, so fields that refer to other objects stay shared
            // with the original.
            return (MessageBase) clone();
        } catch (CloneNotSupportedException e) {
            // This cannot happen, because MessageBase implements Cloneable.
            throw new AssertionError(e);
        }
    }
}
