/*
 * Writes each message to the Android log under the tag "Measurement" at one fixed priority.
 * logWithArg appends ": " and the argument.
 */
package app.measurement;

import android.util.Log;

public class LogChannel {
    private final int priority;

    LogChannel(int priority) {
        this.priority = priority;
    }

    public void log(String message) {
        Log.println(priority, "Measurement", message);
    }

    public void logWithArg(String message, Object arg) {
        log(message + ": " + arg);
    }
}
