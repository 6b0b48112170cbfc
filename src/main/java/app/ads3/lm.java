package app.ads3;

/**
 * Listener set on the ads manager (y4.i0_2 a3).
 */
public interface lm {
}
