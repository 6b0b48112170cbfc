/*
 * Compresses a Bitmap from a Glide load to PNG in image.png in the activity's cache directory. It
 * then shares that file through a FileProvider content URI, using a chooser built on the caller's
 * intent. If compress returns false, an error Toast is shown and nothing is shared. The opened
 * stream and the shared URI go into holders supplied by the caller, and the finally block closes
 * the stream on every path.
 */
package app.media;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.garrano.frasesparaconquistar.R;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

import holder.ValueHolder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class PngShareTaskCopy extends CustomTarget<Bitmap> {
  @Override
  public final void onLoadCleared(Drawable placeholder) {
  }
  public PngShareTaskCopy(Activity activity,
                      ValueHolder<OutputStream> streamHolder,
                      ContentResolver resolver,
                      Intent intent,
                      ValueHolder<Uri> uriHolder) {
    this.activity = activity;
    this.streamHolder = streamHolder;
    this.resolver = resolver;
    this.intent = intent;
    this.uriHolder = uriHolder;
  }

  @Override
  public final void onResourceReady(Bitmap loaded, Transition<? super Bitmap> transition) {
    Bitmap resource = (Bitmap) loaded;
    try {
      // The name is fixed, so every share reuses the same cache path. deleteOnExit only registers
      // the file for removal when the VM exits.
      File local = new File(this.activity.getCacheDir(), "image.png");
      local.deleteOnExit();
      // Keeping the stream in the holder lets the finally block close it whether the code below
      // returns normally or throws.
      this.streamHolder.value = this.resolver.openOutputStream(Uri.fromFile(local));
      if (this.streamHolder.value == null) {
        Toast.makeText(
                activity,
                R.string.error_share_image_title,
                Toast.LENGTH_LONG)
                .show();
      }
      // The quality value 100 has no effect for lossless PNG. The stream stays open here and is
      // closed only in the finally block, which runs after startActivity has returned.
      if (!resource.compress(Bitmap.CompressFormat.PNG,
              100, this.streamHolder.value)) {
        Toast.makeText(
                activity,
                R.string.error_share_image_title,
                Toast.LENGTH_LONG)
                .show();
      } else {
        this.intent.setType("image/png");
        // The authority is the package name plus ".provider". A file outside that provider's
        // configured paths makes getUriForFile throw IllegalArgumentException, which the catch
        // below does not handle.
        this.uriHolder.value = FileProvider.getUriForFile(
                this.activity,
                this.activity.getPackageName() + ".provider",
                local);

        this.intent.putExtra(Intent.EXTRA_STREAM, this.uriHolder.value);
        this.activity.startActivity(Intent.createChooser(this.intent, this.activity
                .getString(R.string.share_app_choose_title)));
      }
    } catch (IOException e) {
      // uriHolder is set only after compressing, so an earlier IOException finds it empty and there
      // is nothing to delete.
      if (this.uriHolder.value != null) {
        this.resolver.delete(this.uriHolder.value, null, null);
      }
    } finally {
      // Close errors are swallowed so they cannot replace an exception already leaving the try.
      if (streamHolder.value != null) {
        try {
          this.streamHolder.value.close();
        } catch (Exception localException) {
        }
      }
    }
  }

  public final Activity activity;
  public final ValueHolder<OutputStream> streamHolder;
  public final ContentResolver resolver;
  public final Intent intent;
  public final ValueHolder<Uri> uriHolder;
}
