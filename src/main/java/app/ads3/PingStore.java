package app.ads3;

/** The offline ping buffer. */
public class PingStore {
}
