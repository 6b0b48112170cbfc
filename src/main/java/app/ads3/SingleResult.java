package app.ads3;

/** One result of a service. */
public class SingleResult {
}
