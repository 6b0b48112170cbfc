/*
 * Bundles one of three deferred jobs into a Runnable: the constructor chosen sets type, and run()
 * casts target and arg back to the types that constructor stored. Type 0 initializes an AdManager
 * with a Context, type 1 replays lifecycle callbacks up to a recorded stage, and type 2 flags
 * buffered offline pings for a query and then processes a ping.
 */
package app.ads2;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.ads3.PingData;
import app.ads3.PingStore;
import app.lifecycle.LifecycleState;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import java.util.Objects;

public final class CallbackTask implements Runnable {
    // Selects which task run() performs.
    public final int type;
    public final String networkName;
    public final Object target;
    public final Object arg;

    /**
     * Type 2 task; queryId is kept in networkName and later matched against gws_query_id.
     */
    public CallbackTask(SQLiteDatabase database, String queryId, PingData pingData) {
        this.type = 2;
        this.target = database;
        this.networkName = queryId;
        this.arg = pingData;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                ((AdManager) this.target).initialize((Context) this.arg);
                return;
            case 1:
                LifecycleState lifecycleState = (LifecycleState) this.arg;
                // Stages are cumulative: a state at stage 3 triggers c, f and d in that order, but
                // not g. When savedState is null, c receives null instead of a bundle.
                if (lifecycleState.stage > 0) {
                    ((LifecycleCallback) this.target).c(((LifecycleState) this.arg).savedState != null ? ((LifecycleState) this.arg).savedState.getBundle(this.networkName) : null);
                }
                if (((LifecycleState) this.arg).stage >= 2) {
                    ((LifecycleCallback) this.target).f();
                }
                if (((LifecycleState) this.arg).stage >= 3) {
                    ((LifecycleCallback) this.target).d();
                }
                if (((LifecycleState) this.arg).stage >= 4) {
                    ((LifecycleCallback) this.target).g();
                }
                if (((LifecycleState) this.arg).stage >= 5) {
                    Objects.requireNonNull((LifecycleCallback) this.target);
                    return;
                }
                return;
            default:
                SQLiteDatabase database = (SQLiteDatabase) this.target;
                String queryId = this.networkName;
                PingData pingData = (PingData) this.arg;
                int version = PingStore.dbVersion;
                ContentValues contentValues = new ContentValues();
                contentValues.put("event_state", (Integer) 1);
                // Every buffered ping row with this query id gets event_state 1 before the ping
                // itself is handed to PingStore.
                database.update("offline_buffered_pings", contentValues, "gws_query_id = ?", new String[]{queryId});
                PingStore.processPing(database, pingData);
                return;
        }
    }

    /**
     * Type 0 task; networkName is fixed to "admob" and is not read by run().
     */
    public CallbackTask(AdManager adManager, Context context) {
        this.type = 0;
        this.target = adManager;
        this.arg = context;
        this.networkName = "admob";
    }

    // Replays the callbacks up to the stage the state has reached; key names the saved bundle.
    public CallbackTask(LifecycleCallback callback, String key, LifecycleState state) {
        this.type = 1;
        this.target = callback;
        this.networkName = key;
        this.arg = state;
    }
}
