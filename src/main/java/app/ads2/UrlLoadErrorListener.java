/*
 * Reports a failed URL load: onError logs a warning with the URL and the error's text, then calls
 * the result handler with null so the waiting caller receives no result.
 */
package app.ads2;

import app.ads3.AppLog;
import app.ads3.UrlLoadListener;
import app.ads3.WebError;

public final class UrlLoadErrorListener implements UrlLoadListener {
    public final UrlResultHandler callback;
    public final String url;

    public UrlLoadErrorListener(String url, UrlResultHandler callback) {
        this.url = url;
        this.callback = callback;
    }

    @Override // app.ads3.UrlLoadListener
    public final void onError(WebError webError) {
        AppLog.warning("Failed to load URL: " + this.url + "\n" + webError.toString());
        this.callback.onResult(null);
    }
}
