package app.ads3;

/** The device's audio state, as a {@link PingService} reports it. */
public class AudioInfo {
}
