package app.ads2;

import android.app.AlertDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import app.ads3.AppLog;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** In-app preview linking: asks the preview-link server for this device's status and tells the user. */
public class LinkManager {
    /**
     * Guards the linked field in setLinked.
     */
    public final Object lock = new Object();
    public String status;
    public String gct;
    public boolean linked;

    /**
     * The session token is not put in the URL; fetchResponse sends it as a header. The result has
     * the form baseUrl?appid=<package>&previewid=<id>.
     */
    public Uri buildLinkUrl(Context context, String baseUrl, String previewId, String sessionToken) {
        return Uri.parse(baseUrl).buildUpon()
                .appendQueryParameter("appid", context.getPackageName())
                .appendQueryParameter("previewid", previewId)
                .build();
    }

    /** GETs the URL with the session token as a header; the body, or null when the request fails. */
    public static String fetchResponse(Context context, String url, String sessionToken) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                // A null or empty token sends no Session-Token header.
                if (!TextUtils.isEmpty(sessionToken)) {
                    connection.setRequestProperty("Session-Token", sessionToken);
                }
                int code = connection.getResponseCode();
                // Any status other than 200 returns null, the same as an IOException, so callers
                // cannot tell the two apart.
                if (code != HttpURLConnection.HTTP_OK) {
                    AppLog.warning("In app preview request failed with status " + code);
                    return null;
                }
                try (InputStream in = connection.getInputStream()) {
                    return new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
            } finally {
                // Runs on every path, including the non-200 return and a read failure.
                connection.disconnect();
            }
        } catch (IOException e) {
            AppLog.error("In app preview request failed.", e);
            return null;
        }
    }

    public void setLinked(boolean linked) {
        synchronized (lock) {
            this.linked = linked;
        }
    }

    /** Shows the message as a toast on the main thread; an error is also logged. */
    public void showMessage(Context context, String message, boolean error, boolean longDuration) {
        if (error) {
            AppLog.warning(message);
        }
        // A toast must be shown from the main looper, so callers may invoke this method from any
        // thread.
        new Handler(Looper.getMainLooper()).post(() ->
                Toast.makeText(context, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show());
    }

    /** Tells the user the app is not linked, with a button that shares the preview id. */
    public void showLinkDialog(Context context, String previewId, String sessionToken) {
        // Built before the post, so the Share listener carries the context, id and token.
        PreviewRequest request = new PreviewRequest(context, previewId, sessionToken);
        new Handler(Looper.getMainLooper()).post(() -> new AlertDialog.Builder(context)
                .setTitle("In-app preview")
                .setMessage("This app is not linked for creative preview. Share the preview id to link it.")
                .setPositiveButton("Share", new ShareClickListener(request, previewId))
                .setNegativeButton("Dismiss", NoOpClickListener.INSTANCE)
                .show());
    }
}
