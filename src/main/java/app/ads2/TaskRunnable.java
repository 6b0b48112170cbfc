/*
 * Runs one of three jobs chosen by type on the target object. Type 0 checks in-app creative
 * preview linking: it fetches a link response, records its status and gct on the LinkManager, and
 * shows the user a matching message or link dialog. Type 1 lets an AdHolder's callback handle its
 * event if one is set. Any other type tries to fetch a deferred deep link, gated by a retry limit,
 * a cached advertising ID, the user's ad settings and network availability, and posts the request
 * to the app scheduler.
 */
package app.ads2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import app.ads3.AdCallbackImpl;
import app.ads3.AdCallbackRef;
import app.ads3.AdHolder;
import app.ads3.AppLog;
import app.ads3.ConfigKeys;
import app.ads4.ConfigReader;
import app.callbacks.DeferredLinkCallback;
import app.common.Preconditions;
import app.measurement.AdIdCache;
import app.measurement.AppComponent;
import app.measurement.ConnectivityHelper;
import app.measurement.DeepLinkHandler;
import app.measurement.DeferredLinkBuilder;
import app.measurement.DeferredLinkRequest;
import app.measurement.LogSinks;
import app.services.ServiceLocator;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import v4.AdIdProvider;

public final class TaskRunnable implements Runnable {
    // Selects which task run() performs.
    public final int type;
    public final Object target;

    public TaskRunnable(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                // Fails fast if no request was given; previewId and sessionToken feed both the
                // link URL and the link dialog shown later.
                PreviewRequest previewRequest = (PreviewRequest) this.target;
                Objects.requireNonNull(previewRequest);
                ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
                LinkManager linkManager = serviceLocator.linkManager;
                Context context = previewRequest.context;
                String previewId = previewRequest.previewId;
                String sessionToken = previewRequest.sessionToken;
                Objects.requireNonNull(linkManager);
                // The base URL comes from the previewLinkUrl config entry; LinkManager combines
                // the preview id and session token with it.
                String linkUrl = linkManager.buildLinkUrl(context, (String) ConfigReader.INSTANCE.store.get(ConfigKeys.previewLinkUrl), previewId, sessionToken).toString();
                String response = LinkManager.fetchResponse(context, linkUrl, sessionToken);
                boolean loaded = false;
                // An empty response skips parsing, so loaded stays false and the failure message
                // below is shown right after the not-linked log.
                if (!TextUtils.isEmpty(response)) {
                    String trimmed = response.trim();
                    try {
                        JSONObject json = new JSONObject(trimmed);
                        String gct = json.optString("gct");
                        linkManager.status = json.optString("status");
                        // Only when persistPreviewState is set: statuses "0" and "2" count as
                        // linked and keep the preview id; any other status stores an empty id,
                        // e.g. status "1" clears it.
                        if (((Boolean) ConfigReader.INSTANCE.store.get(ConfigKeys.persistPreviewState)).booleanValue()) {
                            boolean linked = false;
                            if ("0".equals(linkManager.status) || "2".equals(linkManager.status)) {
                                linked = true;
                            }
                            linkManager.setLinked(linked);
                            AppSettings settings = serviceLocator.settingsHolder.get();
                            String storedId = previewId;
                            if (!linked) {
                                storedId = "";
                            }
                            ((AdManager) settings).setPreviewId(storedId);
                        }
                        // Only the gct write is guarded by linkManager.lock; status was assigned
                        // above without it.
                        synchronized (linkManager.lock) {
                            linkManager.gct = gct;
                        }
                        loaded = true;
                    } catch (JSONException e) {
                        AppLog.error("Fail to get in app preview response json.", e);
                    }
                } else {
                    AppLog.info("Not linked for in app preview.");
                }
                if (!loaded) {
                    linkManager.showMessage(context, "In-app preview failed to load because of a system error. Please try again later.", true, true);
                    return;
                }
                // Status "0": linked, "1": app not linked, "2": no creative pushed.
                String status = linkManager.status;
                if ("0".equals(status)) {
                    AppLog.info("Device is linked for in app preview.");
                    linkManager.showMessage(context, "The device is successfully linked for creative preview.", false, true);
                    return;
                } else if ("1".equals(status)) {
                    AppLog.info("The app is not linked for creative preview.");
                    linkManager.showLinkDialog(context, previewId, sessionToken);
                    return;
                } else if ("2".equals(status)) {
                    AppLog.info("Creative is not pushed for this device.");
                    linkManager.showMessage(context, "There was no creative pushed from DFP to the device.", false, false);
                    return;
                } else {
                    return;
                }
            case 1:
                // Nothing happens when the holder has no callback.
                AdCallbackRef adCallbackRef = ((AdHolder) this.target).callback;
                if (adCallbackRef != null) {
                    ((AdCallbackImpl) adCallbackRef).handle();
                }
                return;
            default:
                DeepLinkHandler deepLinkHandler = (DeepLinkHandler) this.target;
                deepLinkHandler.checkThread();
                // Once deepLinkRetrieved is set, only the log at the end of this branch runs.
                if (!deepLinkHandler.app.getAdIdCache().deepLinkRetrieved.get()) {
                    // The counter is incremented before the limit check, so attempts holds the old
                    // value: runs that read 0 through 4 go on, and the sixth run, reading 5, marks
                    // the link retrieved so no further attempts are made.
                    long attempts = deepLinkHandler.app.getAdIdCache().deepLinkAttempts.get();
                    deepLinkHandler.app.getAdIdCache().deepLinkAttempts.set(attempts + 1);
                    Objects.requireNonNull(deepLinkHandler.app);
                    if (attempts >= 5) {
                        deepLinkHandler.app.getLogger().infoLog.log("Permanently failed to retrieve Deferred Deep Link. Reached maximum retries.");
                        deepLinkHandler.app.getAdIdCache().deepLinkRetrieved.set(true);
                        return;
                    }
                    AppComponent appComponent = deepLinkHandler.app;
                    appComponent.getScheduler().checkThread();
                    AppComponent.requireInitialized(appComponent.getConnectivityHelper());
                    String appId = appComponent.getAppInfo().getAppId();
                    AdIdCache adIdCache = appComponent.getAdIdCache();
                    adIdCache.checkThread();
                    Objects.requireNonNull(adIdCache.app.clock);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    // The advertising ID is reloaded only when none is cached or its expiry has
                    // passed; the new expiry is now plus the configured adIdCacheDuration for this
                    // app.
                    if (adIdCache.adId == null || elapsedRealtime >= adIdCache.adIdExpiry) {
                        adIdCache.adIdExpiry = adIdCache.app.config.getLong(appId, LogSinks.adIdCacheDuration) + elapsedRealtime;
                        try {
                            AdIdProvider.AdIdInfo info = AdIdProvider.getAdIdInfo(adIdCache.app.context);
                            // The id is reset to empty before reading so a null id leaves it
                            // empty; a lookup exception also leaves it empty, which the check
                            // below treats as unavailable.
                            adIdCache.adId = "";
                            String id = info.id;
                            if (id != null) {
                                adIdCache.adId = id;
                            }
                            adIdCache.limitAdTracking = info.limitAdTracking;
                        } catch (Exception e) {
                            adIdCache.app.getLogger().debugLog.logWithArg("Unable to get advertising id", e);
                            adIdCache.adId = "";
                        }
                    }
                    Pair pair = new Pair(adIdCache.adId, adIdCache.limitAdTracking);
                    Boolean collectionSetting = appComponent.config.getBoolean("google_analytics_adid_collection_enabled");
                    // A missing collection setting counts as enabled; disabled collection, limited
                    // ad tracking or an empty ID each skip the request.
                    boolean collectionEnabled = collectionSetting == null || collectionSetting.booleanValue();
                    if (!collectionEnabled || ((Boolean) pair.second).booleanValue() || TextUtils.isEmpty((CharSequence) pair.first)) {
                        appComponent.getLogger().debugLog.log("ADID unavailable to retrieve Deferred Deep Link. Skipping");
                        return;
                    }
                    ConnectivityHelper connectivityHelper = appComponent.getConnectivityHelper();
                    connectivityHelper.ensureInitialized();
                    // Only a connected active network lets the request proceed; a missing
                    // ConnectivityManager counts as offline.
                    ConnectivityManager connectivityManager = (ConnectivityManager) connectivityHelper.app.context.getSystemService("connectivity");
                    NetworkInfo activeNetworkInfo;
                    if (connectivityManager != null) {
                        // A SecurityException from the lookup is treated the same as having no
                        // active network.
                        try {
                            activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                        } catch (SecurityException e) {
                            activeNetworkInfo = null;
                        }
                    } else {
                        activeNetworkInfo = null;
                    }
                    if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                        appComponent.getLogger().infoLog.log("Network is not available for Deferred Deep Link request. Skipping");
                        return;
                    }
                    DeferredLinkBuilder linkBuilder = appComponent.getLinkBuilder();
                    appComponent.getAppInfo().app.config.refresh();
                    String adId = (String) pair.first;
                    // retry is the attempt count before this run's increment, so the first request
                    // sends retry=0.
                    long retry = appComponent.getAdIdCache().deepLinkAttempts.get() - 1;
                    Objects.requireNonNull(linkBuilder);
                    URL url = null;
                    try {
                        Preconditions.checkNotEmpty(adId);
                        Preconditions.checkNotEmpty(appId);
                        // sdk_version is "v" followed by a fixed number and the builder's client
                        // version, joined by a dot.
                        String format = String.format("https://www.googleadservices.com/pagead/conversion/app/deeplink?id_type=adid&sdk_version=%s&rdid=%s&bundleid=%s&retry=%s", new Object[]{String.format("v%s.%s", new Object[]{74029L, Integer.valueOf(linkBuilder.getClientVersion())}), adId, appId, Long.valueOf(retry)});
                        // ddl_test=1 is appended only when the debug.deferred.deeplink setting
                        // names this app's id.
                        if (appId.equals(linkBuilder.app.config.getString("debug.deferred.deeplink"))) {
                            format = format.concat("&ddl_test=1");
                        }
                        url = new URL(format);
                    } catch (MalformedURLException | IllegalArgumentException e) {
                        linkBuilder.app.getLogger().errorLog.logWithArg("Failed to create BOW URL for Deferred Deep Link. exception", e.getMessage());
                    }
                    if (url != null) {
                        ConnectivityHelper requestHelper = appComponent.getConnectivityHelper();
                        DeferredLinkCallback callback = new DeferredLinkCallback(appComponent);
                        requestHelper.checkThread();
                        requestHelper.ensureInitialized();
                        // The request runs later on the app scheduler and reports to a
                        // DeferredLinkCallback bound to this component.
                        requestHelper.app.getScheduler().post(new DeferredLinkRequest(requestHelper, appId, url, callback));
                        return;
                    }
                    return;
                }
                deepLinkHandler.app.getLogger().debugLog.log("Deferred Deep Link already retrieved. Not fetching again.");
                return;
        }
    }
}
