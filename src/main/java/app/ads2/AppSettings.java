/*
 * Declares a settings store: a count, retry and attempt counters, state and status codes,
 * deadline, last-update and elapsed timestamps, enabled, preview and linked flags, string
 * key/value access, a JSON view and a config snapshot.
 */
package app.ads2;

import app.ads3.ConfigSnapshot;

import org.json.JSONObject;

public interface AppSettings {
    int getCount();
    long getLastUpdateTime();
    long getDeadline();
    long getElapsedTime();
    int getVersion();
    JSONObject getJson();
    void setCount(int count);
    void setAttempts(int attempts);
    void setState(int state);
    int getStatus();
    void setDeadline(long deadline);
    void setLastUpdateTime(long time);
    void setElapsedTime(long time);
    void setRetryCount(int retryCount);
    void reset();
    void setPreviewMode(boolean enabled);
    boolean isEnabled();
    void setEnabled(boolean enabled);
    void storeValue(String key, String value, boolean commit);
    void setLinked(boolean linked);
    void putString(String key, String value);
    String getString(String key);
    ConfigSnapshot getConfig();
}
