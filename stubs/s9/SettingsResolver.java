// Stand-in for Firebase Performance's settings resolver (not served). It reads a flag from the
// app's manifest metadata, from the values fetched from remote config, or from the device cache
// where accepted remote values are kept; all three are held here, filled by whoever has them.
package s9;

import android.os.Bundle;

import ba.OptionalValue;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Resolves performance-monitoring settings; getInstance() is the one instance.
 */
public final class SettingsResolver {

    private static SettingsResolver instance;

    /** The app's manifest metadata. */
    public final Bundle metadata = new Bundle();
    /** Values fetched from remote config, by key. */
    public final Map<String, Float> remoteValues = new ConcurrentHashMap<>();
    /** The device cache. */
    public final Cache c = new Cache();

    public static synchronized SettingsResolver getInstance() {
        if (instance == null) {
            instance = new SettingsResolver();
        }
        return instance;
    }

    /** Whether performance collection, sampling included, is on (the default). */
    public final boolean q() {
        // The metadata Bundle starts empty here, so this gives true unless a caller fills it;
        // Firebase reads the manifest.
        return this.metadata.getBoolean("firebase_performance_collection_enabled", true);
    }

    /** The flag's value in the manifest metadata. */
    public final OptionalValue<Float> i(r_2 flag) {
        Object value = this.metadata.get(flag.metadataKey());
        return value instanceof Number ? OptionalValue.ofNullable(((Number) value).floatValue())
                : OptionalValue.absent();
    }

    /** The flag's remote value. */
    public final OptionalValue<Float> l(r_2 flag) {
        return OptionalValue.ofNullable(this.remoteValues.get(flag.remoteKey()));
    }

    /** The flag's value in the device cache. */
    public final OptionalValue<Float> b(r_2 flag) {
        return this.c.get(flag.cacheKey());
    }

    /** Whether a rate is a fraction between 0 and 1. */
    public final boolean r(float rate) {
        return 0.0f <= rate && rate <= 1.0f;
    }

    /**
     * Values kept on the device by key.
     */
    public static final class Cache {
        private final Map<String, Float> values = new ConcurrentHashMap<>();

        public final void d(String key, float value) {
            this.values.put(key, value);
        }

        public final OptionalValue<Float> get(String key) {
            return OptionalValue.ofNullable(this.values.get(key));
        }
    }
}
