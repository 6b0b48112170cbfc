package app.ads3;

/** An ad response could not be processed. */
public class AdProcessingException extends Exception {
    /**
     * A checked exception, so every caller must catch it or declare it.
     */
    public AdProcessingException(String message) {
        super(message);
    }
}
