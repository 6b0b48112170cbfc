package app.ads3;

/** Receives the visibility events of an ad. */
public interface ExposureListener {
    /**
     * Called once for each visibility change of the ad.
     */
    void onEvent(ExposureEvent event);
}
