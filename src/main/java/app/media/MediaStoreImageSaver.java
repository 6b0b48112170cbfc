/*
 * Saves a Bitmap from a Glide load into the shared MediaStore image collection. It inserts a row
 * built from the caller's ContentValues, compresses the bitmap as PNG into that row's output
 * stream, and reports the outcome with a Toast. When compression returns false or the stream
 * throws, the inserted row is deleted so no empty entry is left behind. The new row's URI and the
 * stream are written into holders supplied by the caller.
 */
package app.media;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import com.garrano.frasesparaconquistar.R;

import java.io.IOException;
import java.io.OutputStream;

import checks.NullCheck;
import holder.ValueHolder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class MediaStoreImageSaver extends CustomTarget<Bitmap> {

  public MediaStoreImageSaver(
      ValueHolder<Uri> uriHolder,
      ContentResolver resolver,
      ContentValues values,
      Activity activity,
      ValueHolder<OutputStream> streamHolder) {
    this.uriHolder = uriHolder;
    this.resolver = resolver;
    this.values = values;
    this.activity = activity;
    this.streamHolder = streamHolder;
  }

  public final ValueHolder<Uri> uriHolder;
  public final ContentResolver resolver;
  /**
   * Passed unchanged to insert, so these values alone decide the new row's columns.
   */
  public final ContentValues values;
  public final Activity activity;
  public final ValueHolder<OutputStream> streamHolder;

  /**
   * The bitmap is used only inside onResourceReady and never stored, so there is nothing to
   * release when Glide clears the load.
   */
  @Override
  public final void onLoadCleared(Drawable placeholder) {
  }

  @Override
  public final void onResourceReady(Bitmap loaded, Transition<? super Bitmap> transition) {
    Bitmap resource = (Bitmap) loaded;
    try {
      Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
      // insert returns null when the provider refuses the row. That case only shows the error
      // Toast and opens no stream.
      uriHolder.value = resolver.insert(uri, values);
      if (uriHolder.value == null) {
        Toast.makeText(activity, R.string.error_store_image_title, Toast.LENGTH_LONG).show();
      } else {
        OutputStream stream = resolver.openOutputStream(uriHolder.value);
        NullCheck.checkNotNull(stream);
        streamHolder.value = stream;

        // PNG is lossless, so the quality value 100 does not change the output. compress reports
        // an encoding failure by returning false rather than by throwing.
        boolean result =
            resource.compress(Bitmap.CompressFormat.PNG, 100, streamHolder.value);
        // The stream is closed before the result is checked; a failed compress removes the row.
        streamHolder.value.close();

        if (!result) {
          Toast.makeText(activity, R.string.error_store_image_title, Toast.LENGTH_LONG).show();
          resolver.delete(uriHolder.value, null, null);
        } else {
          Toast.makeText(activity, activity.getString(R.string.image_saved), Toast.LENGTH_LONG)
              .show();
        }
      }
    } catch (IOException e) {
      Toast.makeText(activity, R.string.error_store_image_title, Toast.LENGTH_LONG).show();
      // Only a row that was inserted gets here: the stream failed after it.
      resolver.delete(uriHolder.value, null, null);
    }
  }
}
