package app.ads3;

/** One exposure call, run against the analytics that takes it. */
public interface ExposureCallback {
    /**
     * Only receives a non-null analytics; ExposureService returns early before calling it
     * otherwise.
     */
    void run(ExposureService.Analytics analytics);
}
