package a6;

/**
 * A wrapped object handed across the ads-manager service (y4.AdsManagerService H3 and l).
 */
public interface a_2 {
}
