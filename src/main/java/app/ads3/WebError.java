package app.ads3;

/** A failed web load: its error code and description. */
public class WebError {
    public final int code;
    public final String description;

    public WebError(int code, String description) {
        this.code = code;
        this.description = description;
    }

    @Override
    public String toString() {
        // For example, code 404 with "Not Found" gives "WebError 404: Not Found".
        return "WebError " + code + ": " + description;
    }
}
