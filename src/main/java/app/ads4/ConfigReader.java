package app.ads4;

import app.ads3.BooleanConfigKey;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The ads SDK's settings, read by key from its one store. */
public final class ConfigReader {
    /**
     * One store for the whole process, shared by every reader.
     */
    public static final ConfigReader INSTANCE = new ConfigReader();
    public final Store store = new Store();

    public static final class Store {
        private final Map<Object, Object> values = new ConcurrentHashMap<>();

        /** The value set for the key; an unset BooleanConfigKey reads as its default, any other as null. */
        public Object get(Object key) {
            Object value = values.get(key);
            // Only BooleanConfigKey has a default; any other unset key reads as null.
            if (value == null && key instanceof BooleanConfigKey) {
                return ((BooleanConfigKey) key).defaultValue;
            }
            return value;
        }

        public void set(Object key, Object value) {
            // ConcurrentHashMap rejects null keys and values, so set(key, null) throws
            // NullPointerException and cannot unset a key.
            values.put(key, value);
        }
    }
}
