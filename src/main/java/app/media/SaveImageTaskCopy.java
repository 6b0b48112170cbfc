/*
 * Glide target that saves a loaded GIF into the device's shared image collection. When the GIF is
 * ready it creates a MediaStore entry from the supplied ContentValues, writes the GIF's encoded
 * bytes to the entry's stream and shows a saved or error toast. The entry Uri and the stream are
 * kept in ValueHolder objects handed in by the caller, so both sides see them. A finally block
 * closes any held stream, and failed saves remove the entry.
 */
package app.media;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bytes.BytesResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gif.GifDrawableResource;
import com.bumptech.glide.load.resource.transcode.GifDrawableBytesTranscoder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import com.garrano.frasesparaconquistar.R;

import java.io.IOException;
import java.io.OutputStream;

import checks.NullCheck;
import holder.ValueHolder;

public final class SaveImageTaskCopy extends CustomTarget<GifDrawable> {
    public final ValueHolder<Uri> uriHolder;
    public final ContentResolver resolver;
    public final ContentValues values;
    public final Activity activity;
    public final ValueHolder<OutputStream> streamHolder;

    /**
     * Glide calls this with the finished GIF; the transition is ignored.
     */
    @Override
    public final void onResourceReady(GifDrawable resource, Transition<? super GifDrawable> transition) {
        GifDrawable gifDrawable = resource;
        try {
            Uri collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            uriHolder.value = this.resolver.insert(collection, values);
            Object uri = uriHolder.value;
            // A null Uri means the provider refused the insert, so show the error and stop, with
            // nothing to delete.
            if (uri == null) {
                Toast.makeText(activity, R.string.error_store_image_title, 1).show();
                return;
            }
            streamHolder.value = this.resolver.openOutputStream((Uri) uri);
            // A null stream gives no saved toast, and the empty entry is removed.
            if (streamHolder.value == null) {
                Toast.makeText(activity, R.string.error_share_image_title, 1).show();
                this.resolver.delete((Uri) uri, null, null);
                return;
            }
            // Transcode the GIF to its raw bytes.
            Resource<byte[]> bytesResource = new GifDrawableBytesTranscoder().transcode(new GifDrawableResource(gifDrawable), new Options());
            OutputStream stream = streamHolder.value;
            if (stream != null) {
                // One write of the whole encoded GIF, taken from the bytes resource.
                stream.write(((BytesResource) bytesResource).get());
            }
            OutputStream openStream = streamHolder.value;
            if (openStream != null) {
                // Closed before the toast so the data is flushed; the later close of the same
                // stream in finally changes nothing.
                openStream.close();
            }
            Context context = activity;
            Toast.makeText(context, context.getString(R.string.image_saved), 1).show();
        } catch (IOException e) {
            // Any IOException from opening, writing or closing lands here after a Uri was set,
            // since the null case returned earlier, so the half-written entry is deleted.
            Toast.makeText(activity, R.string.error_store_image_title, 1).show();
            ContentResolver resolver = this.resolver;
            Object insertedUri = uriHolder.value;
            NullCheck.checkNotNull(insertedUri);
            resolver.delete((Uri) insertedUri, null, null);
        } finally {
            // Executes on all exits, early returns included.
            Object stream = streamHolder.value;
            if (stream != null) {
                try {
                    ((OutputStream) stream).close();
                } catch (Exception ignored) {}
            }
        }
    }

    public SaveImageTaskCopy(ValueHolder<Uri> uriHolder, ContentResolver resolver, ContentValues values, Activity activity,
            ValueHolder<OutputStream> streamHolder) {
        super();
        this.uriHolder = uriHolder;
        this.resolver = resolver;
        this.values = values;
        this.activity = activity;
        this.streamHolder = streamHolder;
    }

    /**
     * No resource references are kept, so clearing needs no work.
     */
    @Override
    public final void onLoadCleared(Drawable placeholder) {}
}
