package app.ads3;

/** A change in whether an ad is visible. */
public final class ExposureEvent {
    public final boolean visible;

    /**
     * true marks the ad as visible; false marks it hidden.
     */
    public ExposureEvent(boolean visible) {
        this.visible = visible;
    }
}
