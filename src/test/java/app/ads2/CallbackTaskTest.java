/*
 * Exercises both CallbackTask constructors. One replays a LifecycleCallback up to the stage
 * recorded in a LifecycleState, passing in the saved bundle stored under the given key. The other
 * updates an offline_buffered_pings table for a query id and adds the ping it was given. Both
 * tasks run synchronously through run().
 */
package app.ads2;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import app.ads3.PingData;
import app.lifecycle.LifecycleState;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CallbackTaskTest {

    @Test
    public void lifecycleCallbacksReplayUpToTheStageReached() {
        StringBuilder calls = new StringBuilder();
        LifecycleCallback callback = new LifecycleCallback() {
            // c appends "c" plus the saved "v" value, or "c-" when it gets null, so the output
            // shows both which callbacks ran and what state c received.
            @Override public void c(Bundle saved) { calls.append(saved == null ? "c-" : "c" + saved.getString("v")); }
            @Override public void f() { calls.append("f"); }
            @Override public void d() { calls.append("d"); }
            @Override public void g() { calls.append("g"); }
        };
        LifecycleState state = new LifecycleState();
        // Stage 2 with a bundle under "key" yields "c1f": c gets the saved bundle, then f runs,
        // and d and g are not reached.
        state.stage = 2;
        state.savedState = new Bundle();
        Bundle saved = new Bundle();
        saved.putString("v", "1");
        state.savedState.putBundle("key", saved);
        new CallbackTask(callback, "key", state).run();
        // Stage 5 with no saved state yields "c-fdg": c gets null and all four callbacks run in
        // the order c, f, d, g.
        state.stage = 5;
        state.savedState = null;
        new CallbackTask(callback, "key", state).run();
        // The two runs append to the same builder: "c1f" from the first run, then "c-fdg" from the
        // second.
        assertEquals("c1fc-fdg", calls.toString());
    }

    @Test
    public void pingMarksTheQueryBufferedPingsAndIsBuffered() {
        // A null path gives an in-memory database, so each run starts from only the rows inserted
        // here.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE offline_buffered_pings (gws_query_id TEXT, url TEXT, event_state INTEGER)");
        db.execSQL("INSERT INTO offline_buffered_pings VALUES ('q1', 'u1', 0), ('q2', 'u2', 0), ('q1', 'u3', 0)");
        new CallbackTask(db, "q1", new PingData("q3", "u4")).run();
        StringBuilder rows = new StringBuilder();
        try (Cursor cursor = db.rawQuery("SELECT gws_query_id, event_state FROM offline_buffered_pings ORDER BY url", null)) {
            while (cursor.moveToNext()) {
                rows.append(cursor.getString(0)).append(cursor.getInt(1)).append(' ');
            }
        }
        // Sorted by url u1 to u4: both q1 rows now have state 1, the q2 row keeps 0, and the new
        // q3/u4 row is inserted with state 0.
        assertEquals("q11 q20 q11 q30 ", rows.toString());
    }
}
