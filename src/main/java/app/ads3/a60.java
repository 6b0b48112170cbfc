package app.ads3;

/**
 * Listener set on the ads manager (y4.AdsManagerService a1).
 */
public interface a60 {
}
