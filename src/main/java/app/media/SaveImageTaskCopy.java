package app.media;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import c6.fr0;

import com.garrano.frasesparaconquistar.R;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Same flow as SaveImageTask: inserts a MediaStore image row and writes the GIF bytes to it.
 */
public final class SaveImageTaskCopy extends u3.c_2<o3.c_2> {
    public final ob.h_2<Uri> uriHolder;
    public final ContentResolver resolver;
    public final ContentValues values;
    public final Activity activity;
    public final ob.h_2<OutputStream> streamHolder;

    @Override
    public final void j(Object resource) {
        o3.c_2 gifDrawable = (o3.c_2) resource;
        try {
            Uri collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            uriHolder.u = this.resolver.insert(collection, values);
            Object uri = uriHolder.u;
            // A null insert result means no row was created, so nothing needs deleting.
            if (uri == null) {
                Toast.makeText(activity, R.string.error_store_image_title, 1).show();
                return;
            }
            streamHolder.u = this.resolver.openOutputStream((Uri) uri);
            // A null stream still gives the saved toast, leaving an empty entry.
            if (streamHolder.u == null) {
                Toast.makeText(activity, R.string.error_share_image_title, 1).show();
            }
            // Transcode the GIF to its raw bytes.
            d3.y bytesResource = new fr0().n(new o3.d_2(gifDrawable), new b3.h_2());
            OutputStream stream = streamHolder.u;
            if (stream != null) {
                stream.write(((l3.b_2) bytesResource).u);
            }
            OutputStream openStream = streamHolder.u;
            if (openStream != null) {
                openStream.close();
            }
            Context context = activity;
            Toast.makeText(context, context.getString(R.string.image_saved), 1).show();
        } catch (IOException e) {
            Toast.makeText(activity, R.string.error_store_image_title, 1).show();
            ContentResolver resolver = this.resolver;
            Object insertedUri = uriHolder.u;
            z4.b_2.d(insertedUri);
            resolver.delete((Uri) insertedUri, null, null);
        } finally {
            // Closing again after a successful close is harmless, and errors are ignored.
            Object stream = streamHolder.u;
            if (stream != null) {
                try {
                    ((OutputStream) stream).close();
                } catch (Exception ignored) {}
            }
        }
    }

    public SaveImageTaskCopy(ob.h_2<Uri> uriHolder, ContentResolver resolver, ContentValues values, Activity activity,
            ob.h_2<OutputStream> streamHolder) {
        super();
        this.uriHolder = uriHolder;
        this.resolver = resolver;
        this.values = values;
        this.activity = activity;
        this.streamHolder = streamHolder;
    }

    @Override
    public final void i(Drawable placeholder) {}
}
