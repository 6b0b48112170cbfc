/*
 * An exposure callback that, when run with the analytics service, begins exposure for the ad unit
 * id it was built with.
 */
package exposure;

import app.ads3.ExposureCallback;
import app.ads3.ExposureService;

/** Begins the exposure of an ad unit. */
public final class DeferredLifecycleCallback implements ExposureCallback {
    public final String adUnitId;

    public DeferredLifecycleCallback(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    @Override
    public void run(ExposureService.Analytics analytics) {
        analytics.beginAdUnitExposure(adUnitId);
    }
}
