package app.ads3;

import android.content.Context;

/** Sends pings, with the store, data, reader and audio info it was built from. */
public final class PingService {
    public final Context context;
    public final PingStore pingStore;
    public final PingData pingData;
    public final DataReader reader;
    public final AudioInfo audio;

    /**
     * Holds exactly one PingData for the whole lifetime of the service, along with the store,
     * reader and audio info.
     */
    public PingService(Context context, PingStore pingStore, PingData pingData, DataReader reader, AudioInfo audio) {
        this.context = context;
        this.pingStore = pingStore;
        this.pingData = pingData;
        this.reader = reader;
        this.audio = audio;
    }
}
