package app.ads3;

/** A request for ads. */
public class AdRequest {
}
