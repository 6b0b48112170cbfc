package app.ads3;

import org.json.JSONObject;

/** The stored ad settings JSON and when it was last updated. */
public class ConfigSnapshot {
    public final JSONObject json;
    public final long lastUpdateTime;

    /**
     * Keeps the JSONObject reference itself, so later changes to that object show through.
     */
    public ConfigSnapshot(JSONObject json, long lastUpdateTime) {
        this.json = json;
        this.lastUpdateTime = lastUpdateTime;
    }
}
