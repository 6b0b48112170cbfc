/*
 * Keeps the advertising id, its expiry and the limit-tracking flag in memory only. The two
 * deferred deep link values go to SharedPreferences and last across runs. Each pref wrapper reads
 * its key with a false or 0 default and writes it through apply.
 */
package app.measurement;

import android.content.Context;
import android.content.SharedPreferences;

/** The cached advertising id, and the deferred deep link state kept across runs. */
public class AdIdCache extends Component {
    public String adId;
    public long adIdExpiry;
    public boolean limitAdTracking;
    public final BoolPref deepLinkRetrieved;
    public final LongPref deepLinkAttempts;

    AdIdCache(AppComponent app) {
        super(app);
        // Both prefs share this one private file, which is opened once when the cache is built.
        SharedPreferences prefs = app.context.getSharedPreferences("measurement.prefs", Context.MODE_PRIVATE);
        deepLinkRetrieved = new BoolPref(prefs, "deferred_deep_link_retrieved");
        deepLinkAttempts = new LongPref(prefs, "deferred_deep_link_attempts");
    }

    public static final class BoolPref {
        private final SharedPreferences prefs;
        private final String key;

        BoolPref(SharedPreferences prefs, String key) {
            this.prefs = prefs;
            this.key = key;
        }

        public boolean get() { return prefs.getBoolean(key, false); }
        /**
         * apply updates the in-memory value at once and writes to disk later, so a get right after
         * set sees the new value.
         */
        public void set(boolean value) { prefs.edit().putBoolean(key, value).apply(); }
    }

    public static final class LongPref {
        private final SharedPreferences prefs;
        private final String key;

        LongPref(SharedPreferences prefs, String key) {
            this.prefs = prefs;
            this.key = key;
        }

        public long get() { return prefs.getLong(key, 0); }
        public void set(long value) { prefs.edit().putLong(key, value).apply(); }
    }
}
