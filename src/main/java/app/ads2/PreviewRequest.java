package app.ads2;

import android.content.Context;

/** An in-app preview link request: where to show the result, the preview id and the session token. */
public final class PreviewRequest {
    public final Context context;
    public final String previewId;
    public final String sessionToken;

    /**
     * Stores the three values as given and checks none of them for null.
     */
    public PreviewRequest(Context context, String previewId, String sessionToken) {
        this.context = context;
        this.previewId = previewId;
        this.sessionToken = sessionToken;
    }
}
