/*
 * On any dialog button click, opens the system share chooser titled "Share via" with a plain-text
 * SEND intent carrying the stored text, started from the preview request's context.
 */
package app.ads2;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import app.services.ServiceLocator;

import java.util.Objects;

public final class ShareClickListener implements DialogInterface.OnClickListener {
    public final PreviewRequest request;
    public final String text;

    public ShareClickListener(PreviewRequest request, String text) {
        this.request = request;
        this.text = text;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        PreviewRequest previewRequest = this.request;
        String shareText = this.text;
        // Fails fast with a NullPointerException before the request's context is read if no
        // request was given.
        Objects.requireNonNull(previewRequest);
        ShareHelper shareHelper = ServiceLocator.INSTANCE.shareHelper;
        Context context = previewRequest.context;
        Intent createChooser = Intent.createChooser(new Intent("android.intent.action.SEND").setType("text/plain").putExtra("android.intent.extra.TEXT", shareText), "Share via");
        ShareHelper.startActivity(context, createChooser);
    }
}
