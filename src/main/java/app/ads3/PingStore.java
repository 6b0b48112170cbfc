package app.ads3;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

/** The offline ping buffer, table offline_buffered_pings(gws_query_id, url, event_state). */
public class PingStore {
    /** Schema version of the buffer database. */
    public static int dbVersion = 1;

    /** Buffers the ping as a new row in event state 0 (not yet sent). */
    public static void processPing(SQLiteDatabase database, PingData pingData) {
        ContentValues values = new ContentValues();
        // A null query id or URL is stored as SQL NULL.
        values.put("gws_query_id", pingData.queryId);
        values.put("url", pingData.url);
        values.put("event_state", 0);
        // The null column hack argument never applies here, because the values always hold three
        // columns.
        database.insert("offline_buffered_pings", null, values);
    }
}
