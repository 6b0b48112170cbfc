package app.ads3;

/** Reads the data a {@link PingService} sends. */
public class DataReader {
}
