// Stand-in for Play services' advertising id client: there are no Play services here, so the
// device's advertising id is a random UUID made once and kept in the "adid_settings" preferences
// (keys "adid" and "limit_ad_tracking", which a device's ad settings would change).
package v4;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class AdIdProvider {
    /**
     * Works on any thread, unlike Play services' client, which throws when called on the main
     * thread.
     */
    public static AdIdInfo getAdIdInfo(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("adid_settings", Context.MODE_PRIVATE);
        String id = prefs.getString("adid", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("adid", id).apply();
        }
        return new AdIdInfo(id, prefs.getBoolean("limit_ad_tracking", false));
    }

    public static final class AdIdInfo {
        public final String id;
        public final boolean limitAdTracking;

        public AdIdInfo(String id, boolean limitAdTracking) {
            this.id = id;
            this.limitAdTracking = limitAdTracking;
        }
    }
}
