package app.ads3;

/**
 * Listener set on the ads manager (y4.i0_2 G2).
 */
public interface tr {
}
