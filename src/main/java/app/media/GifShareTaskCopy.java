package app.media;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.garrano.frasesparaconquistar.R;

import encoder.GifEncoder;

import deferred.Deferred;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

import check.NullCheck;
import converter.ByteArrayConverter;
import gif.GifResult;
import gif.GifSource;
import holder.ValueHolder;
import result.ByteBufferResult;
import target.CustomTarget;

/**
 * Encodes a loaded GIF into a fixed cache file and opens a share chooser for it.
 */
public final class GifShareTaskCopy extends CustomTarget<GifResult> {
  @Override
  public final void onLoadCleared(Drawable placeholder) {
  }

  @Override
  public final void onResourceReady(Object loaded) {
    GifResult gif = (GifResult) loaded;
    try {
      // The name is fixed, so each share overwrites the previous file.
      File local = new File(activity.getCacheDir(), "image.gif");
      local.deleteOnExit();
      streamHolder.value = resolver.openOutputStream(Uri.fromFile(local));
      // A null stream only shows a toast; the steps below skip writing yet still share the file.
      if (streamHolder.value == null) {
        Toast.makeText(activity, R.string.error_share_image_title, Toast.LENGTH_LONG).show();
      }

      GifEncoder encoder = new GifEncoder();
      Deferred encoded =
          encoder.encode(new GifSource(gif), new ByteArrayConverter());

      OutputStream l = streamHolder.value;
      if (l != null) {
        // The encoder result is taken to be a ByteBufferResult; any other type throws
        // ClassCastException, which the catch below does not handle.
        l.write(((ByteBufferResult) encoded).bytes);
      }
      l = streamHolder.value;
      if (l != null) {
        l.flush();
      }
      l = streamHolder.value;
      if (l != null) {
        l.close();
      }
      // The authority must match the FileProvider entry declared as package name plus ".provider".
      uriHolder.value = FileProvider.getUriForFile(activity,
          activity.getPackageName() + ".provider", local);
      intent.putExtra(Intent.EXTRA_STREAM, uriHolder.value);
      intent.setType("image/gif");
      activity.startActivity(Intent.createChooser(intent,
          activity.getString(R.string.share_app_choose_title)));
    } catch (IOException e) {
      // uriHolder is set only after every write, so an IOException before that point reaches this
      // check with whatever value the holder already had.
      NullCheck.check(uriHolder.value);
      resolver.delete(uriHolder.value, null, null);
    } finally {
      // The stream was already closed on success; closing it again here is harmless, and errors
      // are dropped.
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
