/*
 * Tracks whether one ad unit is visible and tells the exposure service when that state changes.
 * Each event's visibility goes from onEvent into updateExposure. Under the lock, updateExposure
 * records the new state and, only on a change, sends a begin or end exposure call for the ad unit.
 * That call goes either as a callback object or as a direct invocation by method name. Nothing is
 * recorded or sent while the service reports itself unavailable.
 */
package app.ads3;

import android.content.Context;
import android.text.TextUtils;

import exposure.DeferredLifecycleCallback;
import measurement.EndExposureCallback;

public final class AdExposureTracker implements ExposureListener {
  public final Context appContext;
  public final String adUnitId;
  public final Object lock;
  /**
   * Holds the last state reported to the service; it is read and written only inside synchronized
   * (lock).
   */
  public boolean exposed;

  public AdExposureTracker(Context context, String adUnitId) {
    // Uses the application context, falling back to the given context when getApplicationContext
    // returns null.
    this.appContext = context.getApplicationContext() != null
        ? context.getApplicationContext() : context;
    this.adUnitId = adUnitId;
    exposed = false;
    lock = new Object();
  }

  @Override
  public final void onEvent(ExposureEvent event) {
    updateExposure(event.visible);
  }

  public final void updateExposure(boolean exposed) {
    app.services.ServiceLocator serviceLocator = app.services.ServiceLocator.INSTANCE;

    // Returning before the flag is touched means the state stays unrecorded, so the same value
    // counts as a change on a later call once the service is available.
    if (!serviceLocator.exposureService.isAvailable(appContext)) {
      return;
    }

    synchronized (lock) {
      // Repeated events with the same visibility send nothing, so begin and end calls alternate.
      if (this.exposed == exposed) {
        return;
      }

      this.exposed = exposed;

      // With a null or empty unit id the new state is still recorded, but nothing is sent.
      if (TextUtils.isEmpty(adUnitId)) {
        return;
      }

      if (this.exposed) {
        ExposureService exposureService = serviceLocator.exposureService;
        Context context = appContext;
        String adUnitId = this.adUnitId;
        if (exposureService.isAvailable(context)) {
          // The service chooses the path: a callback object handed to runCallback, or invokeMethod
          // with the context, unit id and method name.
          if (ExposureService.usesCallback(context)) {
            DeferredLifecycleCallback lifecycleCallback =
                new DeferredLifecycleCallback(adUnitId);
            exposureService.runCallback("beginAdUnitExposure", lifecycleCallback);
          } else {
            exposureService.invokeMethod(context, adUnitId, "beginAdUnitExposure");
          }
        }
      } else {
        ExposureService exposureService = serviceLocator.exposureService;
        Context context = appContext;
        String adUnitId = this.adUnitId;
        if (exposureService.isAvailable(context)) {
          if (ExposureService.usesCallback(context)) {
            EndExposureCallback endExposureCallback = new EndExposureCallback(adUnitId);
            exposureService.runCallback("endAdUnitExposure", endExposureCallback);
          } else {
            exposureService.invokeMethod(context, adUnitId, "endAdUnitExposure");
          }
        }
      }
    }
  }
}
