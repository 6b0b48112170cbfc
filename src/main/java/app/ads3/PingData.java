package app.ads3;

/** One ping waiting to be sent. */
public class PingData {
}
