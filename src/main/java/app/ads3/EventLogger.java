package app.ads3;

/**
 * Logs an ad event as a key with its value.
 */
public interface EventLogger {

    /**
     * Both arguments are strings; callers must convert any number to text first.
     */
    void b(String key, String value);
}
