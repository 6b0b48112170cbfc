package app.measurement;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Measurement settings: values set here, else the app's manifest meta-data. */
public class Config {
    private final Context context;
    private final Map<String, Object> values = new ConcurrentHashMap<>();
    private volatile Bundle metaData;

    public Config(Context context) {
        this.context = context;
        // Meta-data is read once here, and refresh must be called to read it again.
        refresh();
    }

    /** Reads the manifest meta-data again. */
    public void refresh() {
        try {
            metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            // With no package info, only the values set here are seen.
            metaData = null;
        }
    }

    public void set(String name, Object value) {
        values.put(name, value);
    }

    private Object get(String name) {
        Object value = values.get(name);
        Bundle bundle = metaData;
        // Values set here win, and meta-data is read only for names never set.
        return value != null || bundle == null ? value : bundle.get(name);
    }

    /** The boolean setting, or null when unset. */
    public Boolean getBoolean(String name) {
        Object value = get(name);
        // Throws ClassCastException when the value is not a Boolean, such as the String "true".
        return value == null ? null : (Boolean) value;
    }

    public String getString(String name) {
        Object value = get(name);
        // Any type becomes its string form, so 5 gives "5".
        return value == null ? null : value.toString();
    }

    /** The setting for the app: its value set here, else the setting's own source. */
    public long getLong(String appId, EmptyLogSink setting) {
        Object value = get(setting.name);
        // Throws ClassCastException unless the value is a Number, and NullPointerException if the
        // source gives null.
        return ((Number) (value != null ? value : setting.source.getValue())).longValue();
    }
}
