/*
 * Takes a GifDrawable from a Glide load and re-encodes it to GIF bytes with
 * GifDrawableBytesTranscoder. It writes those bytes to image.gif in the activity's cache
 * directory, then opens a share chooser for the file through a FileProvider content URI. The
 * output stream and the built URI go into ValueHolder objects supplied by the caller, so the
 * caller can still read both after the callback returns.
 */
package app.media;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.garrano.frasesparaconquistar.R;

import com.bumptech.glide.load.resource.transcode.GifDrawableBytesTranscoder;

import com.bumptech.glide.load.engine.Resource;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gif.GifDrawableResource;
import holder.ValueHolder;
import com.bumptech.glide.load.resource.bytes.BytesResource;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class GifShareTaskCopy extends CustomTarget<GifDrawable> {
  @Override
  public final void onLoadCleared(Drawable placeholder) {
  }

  @Override
  public final void onResourceReady(GifDrawable loaded, Transition<? super GifDrawable> transition) {
    GifDrawable gif = loaded;
    try {
      // The name is fixed, so every share uses the same cache path. deleteOnExit only registers
      // the file for removal when the VM exits.
      File local = new File(activity.getCacheDir(), "image.gif");
      local.deleteOnExit();
      // Keeping the stream in the holder lets the finally block close it even when a later step
      // throws.
      streamHolder.value = resolver.openOutputStream(Uri.fromFile(local));
      if (streamHolder.value == null) {
        Toast.makeText(activity, R.string.error_share_image_title, Toast.LENGTH_LONG).show();
      }

      // The whole animation is encoded into one in-memory byte array, which is written in a single
      // call below.
      GifDrawableBytesTranscoder encoder = new GifDrawableBytesTranscoder();
      Resource<byte[]> encoded =
          encoder.transcode(new GifDrawableResource(gif), new Options());

      OutputStream l = streamHolder.value;
      if (l != null) {
        // The encoder result is taken to be a BytesResource; any other type throws
        // ClassCastException, which the catch below does not handle.
        l.write(((BytesResource) encoded).get());
      }
      l = streamHolder.value;
      if (l != null) {
        l.flush();
      }
      l = streamHolder.value;
      if (l != null) {
        // Closing here, before the URI is built and the chooser starts, puts every byte in the
        // file first. The finally block closes the same stream again and ignores any error from
        // that.
        l.close();
      }
      // The authority is the package name plus ".provider". getUriForFile throws
      // IllegalArgumentException for a file outside that provider's configured paths, and the
      // IOException catch does not handle it.
      uriHolder.value = FileProvider.getUriForFile(activity,
          activity.getPackageName() + ".provider", local);
      intent.putExtra(Intent.EXTRA_STREAM, uriHolder.value);
      intent.setType("image/gif");
      activity.startActivity(Intent.createChooser(intent,
          activity.getString(R.string.share_app_choose_title)));
    } catch (IOException e) {
      // uriHolder is set only after every write, so an IOException before that point finds it
      // empty and there is nothing to delete.
      if (uriHolder.value != null) {
        resolver.delete(uriHolder.value, null, null);
      }
    } finally {
      // This runs on every path out of the try. Swallowing the close error keeps it from replacing
      // an exception already in flight.
      if (streamHolder.value != null) {
        try {
          streamHolder.value.close();
        } catch (Exception e) {
        }
      }
    }
  }

  public final Activity activity;
  public final ValueHolder<OutputStream> streamHolder;
  public final ContentResolver resolver;
  public final ValueHolder<Uri> uriHolder;
  public final Intent intent;
  public GifShareTaskCopy(
      Activity activity,
      ValueHolder<OutputStream> streamHolder,
      ContentResolver resolver,
      ValueHolder<Uri> uriHolder,
      Intent intent) {
    this.activity = activity;
    this.streamHolder = streamHolder;
    this.resolver = resolver;
    this.uriHolder = uriHolder;
    this.intent = intent;
  }
}
