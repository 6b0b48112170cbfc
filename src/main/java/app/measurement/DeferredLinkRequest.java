/*
 * Does the deep link fetch on the measurement worker thread. It opens the URL, reads the status
 * and the whole body, and always disconnects. Then it passes status, error and body to the
 * callback, which treats an error, a non-200 status or a null body as failure.
 */
package app.measurement;

import app.callbacks.DeferredLinkCallback;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** GETs the deferred deep link URL and hands the status, error and body to the callback. */
public final class DeferredLinkRequest implements Runnable {
    public final ConnectivityHelper helper;
    public final String appId;
    public final URL url;
    public final DeferredLinkCallback callback;

    public DeferredLinkRequest(ConnectivityHelper helper, String appId, URL url, DeferredLinkCallback callback) {
        this.helper = helper;
        this.appId = appId;
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Throws IllegalStateException unless run on the scheduler's worker, so the request must
        // be posted there.
        helper.checkThread();
        int status = 0;
        byte[] body = null;
        IOException error = null;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(60000);
            connection.setReadTimeout(61000);
            // For a status of 400 or more, getInputStream throws, so the body stays null while
            // status keeps the code.
            status = connection.getResponseCode();
            try (InputStream in = connection.getInputStream()) {
                body = in.readAllBytes();
            }
        } catch (IOException e) {
            error = e;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        // Called outside the try, so it runs after both success and IOException. A failure before
        // any response leaves status 0.
        callback.onResult(appId, status, error, body);
    }
}
