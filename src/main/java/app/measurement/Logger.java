package app.measurement;

import android.util.Log;

/** The measurement log, one channel per level. */
public class Logger {
    /**
     * Every channel logs under the tag "Measurement" at its own level.
     */
    public final LogChannel infoLog = new LogChannel(Log.INFO);
    public final LogChannel debugLog = new LogChannel(Log.DEBUG);
    public final LogChannel errorLog = new LogChannel(Log.ERROR);
}
