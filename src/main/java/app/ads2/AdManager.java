/*
 * Keeps the ad SDK's counters, times, flags and strings in one private SharedPreferences file, and
 * builds a ConfigSnapshot from the stored JSON and update time. Every accessor goes through prefs,
 * so any call made before initialize() throws a NullPointerException. Numeric values are stored as
 * longs and narrowed to int when read.
 */
package app.ads2;

import android.content.Context;
import android.content.SharedPreferences;

import app.ads3.ConfigSnapshot;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The ads SDK's stored settings, kept in the "admob" preferences of the context given to
 * initialize(), which must run first.
 */
public class AdManager implements AppSettings {
    /**
     * Set by initialize(); a second call replaces it with that context's file.
     */
    private SharedPreferences prefs;

    public void initialize(Context context) {
        prefs = context.getSharedPreferences("admob", Context.MODE_PRIVATE);
    }

    /** Stores the in-app preview id; "" clears it. */
    public void setPreviewId(String id) {
        putString("preview_id", id);
    }

    /**
     * Also takes the int setters, because Java widens int to long here, so count, status and the
     * like are stored as longs.
     */
    private void put(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    private void put(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    /**
     * Reads back the long that setCount wrote and narrows it; 0 when unset.
     */
    @Override public int getCount() { return (int) prefs.getLong("count", 0); }
    @Override public long getLastUpdateTime() { return prefs.getLong("last_update_time", 0); }
    @Override public long getDeadline() { return prefs.getLong("deadline", 0); }
    @Override public long getElapsedTime() { return prefs.getLong("elapsed_time", 0); }
    @Override public int getVersion() { return (int) prefs.getLong("version", 0); }
    @Override public void setCount(int count) { put("count", count); }
    @Override public void setAttempts(int attempts) { put("attempts", attempts); }
    @Override public void setState(int state) { put("status", state); }
    @Override public int getStatus() { return (int) prefs.getLong("status", 0); }
    @Override public void setDeadline(long deadline) { put("deadline", deadline); }
    @Override public void setLastUpdateTime(long time) { put("last_update_time", time); }
    @Override public void setElapsedTime(long time) { put("elapsed_time", time); }
    @Override public void setRetryCount(int retryCount) { put("retry_count", retryCount); }
    /**
     * Removes every key in the file, including the stored JSON and the preview id.
     */
    @Override public void reset() { prefs.edit().clear().apply(); }
    @Override public void setPreviewMode(boolean enabled) { put("preview_mode", enabled); }
    @Override public boolean isEnabled() { return prefs.getBoolean("enabled", false); }
    @Override public void setEnabled(boolean enabled) { put("enabled", enabled); }
    @Override public void setLinked(boolean linked) { put("linked", linked); }
    /**
     * Goes through apply(), so the write is queued rather than finished before this returns.
     */
    @Override public void putString(String key, String value) { storeValue(key, value, false); }
    @Override public String getString(String key) { return prefs.getString(key, null); }

    @Override
    public void storeValue(String key, String value, boolean commit) {
        // commit() writes synchronously and returns whether it succeeded, a result dropped here;
        // apply() returns at once.
        SharedPreferences.Editor editor = prefs.edit().putString(key, value);
        if (commit) {
            editor.commit();
        } else {
            editor.apply();
        }
    }

    /** The stored settings JSON (key "json"); empty when unset or unreadable. */
    @Override
    public JSONObject getJson() {
        try {
            // An unset key parses as the empty object "{}".
            return new JSONObject(prefs.getString("json", "{}"));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    @Override
    public ConfigSnapshot getConfig() {
        // Pairs the parsed JSON with the stored last update time, which is 0 when it was never
        // set.
        return new ConfigSnapshot(getJson(), getLastUpdateTime());
    }
}
