package app.ads3;

/**
 * Listener set on the ads manager (y4.AdsManagerService G2).
 */
public interface tr {
}
