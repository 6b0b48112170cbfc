/*
 * Success needs all three of no error, status 200 and a non-null body. Any other mix logs the
 * status and error, then returns and leaves the retrieved flag as it was. On success it sets the
 * persisted flag, then parses the body as JSON and logs its deeplink field.
 */
package app.callbacks;

import app.measurement.AppComponent;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/** Takes the deferred deep link response: an answer marks the link retrieved, a failure leaves it for a retry. */
public final class DeferredLinkCallback {
    public final AppComponent app;

    public DeferredLinkCallback(AppComponent app) {
        this.app = app;
    }

    public void onResult(String appId, int status, Throwable error, byte[] body) {
        if (error != null || status != 200 || body == null) {
            app.getLogger().errorLog.logWithArg("Network Request for Deferred Deep Link failed. response, exception", status + ", " + error);
            return;
        }
        // The flag is set before parsing, so a body that is not valid JSON still counts as
        // retrieved.
        app.getAdIdCache().deepLinkRetrieved.set(true);
        try {
            // A response without a deeplink field logs an empty string.
            String deepLink = new JSONObject(new String(body, StandardCharsets.UTF_8)).optString("deeplink", "");
            app.getLogger().infoLog.logWithArg("Deferred Deep Link retrieved for " + appId, deepLink);
        } catch (JSONException e) {
            app.getLogger().errorLog.logWithArg("Failed to parse the Deferred Deep Link response. exception", e);
        }
    }
}
