/*
 * The matching exposure callback: when run with the analytics service, it ends exposure for the ad
 * unit id it holds.
 */
package measurement;

import app.ads3.ExposureCallback;
import app.ads3.ExposureService;

/** Ends the exposure of an ad unit. */
public final class EndExposureCallback implements ExposureCallback {
    public final String adUnitId;

    public EndExposureCallback(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    @Override
    public void run(ExposureService.Analytics analytics) {
        analytics.endAdUnitExposure(adUnitId);
    }
}
