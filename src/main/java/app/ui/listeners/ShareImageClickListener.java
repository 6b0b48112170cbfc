/*
 * Shares the current image through an ACTION_SEND intent. Glide loads the image into one of four
 * share tasks, chosen by whether the name without its query part is a GIF and whether it is a
 * remote "http" name. Each task gets the fresh intent plus empty holders for an output stream and
 * a URI, which it fills in once the image arrives.
 */
package app.ui.listeners;

import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.bumptech.glide.RequestBuilder;
import com.garrano.frasesparaconquistar.activities.ImageFullSliderActivity;

import java.io.OutputStream;

import common.AppUtils;
import app.media.GifShareTask;
import app.media.GifShareTaskCopy;
import app.media.PngShareTask;
import app.media.PngShareTaskCopy;
import images.GlideApp;
import holder.ValueHolder;
import text.ImageNameChecks;
import text.StringSplitter;

public final class ShareImageClickListener implements View.OnClickListener {
	public final ImageFullSliderActivity activity;

	public ShareImageClickListener(ImageFullSliderActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent shareIntent;
		ValueHolder<Uri> uri;
		ValueHolder<OutputStream> outputStream;
		String imageName = activity.image.getImageName();
		// Only the part before '?' is type-checked, so query parameters on a URL do not hide a
		// .gif extension.
		String temp = (StringSplitter.containsDelimiter(imageName) ? StringSplitter.split(imageName, new char[]{'?'}).get(0) : imageName);
		// GIFs are loaded as GIF, the rest as bitmap; remote names load by URL, local ones through resolveImage
		if (ImageNameChecks.isGif(temp))
			if (imageName.startsWith("http")) {
				shareIntent = new Intent(Intent.ACTION_SEND);
				ContentResolver contentResolver = activity.getContentResolver();
				outputStream = new ValueHolder<>();
				uri = new ValueHolder<>();
				// The GIF tasks take the URI holder before the intent, while the PNG tasks below
				// take the intent before the URI. Keep this order when changing the constructors.
				GifShareTaskCopy task = new GifShareTaskCopy(activity, outputStream, contentResolver, uri, shareIntent);
				// Remote names are loaded by their own string, without resolveImage.
				RequestBuilder request = GlideApp.with(activity).asGif().load(imageName);
				request.into(task);
			} else {
				shareIntent = new Intent(Intent.ACTION_SEND);
				ContentResolver contentResolver = activity.getContentResolver();
				outputStream = new ValueHolder<>();
				uri = new ValueHolder<>();
				GifShareTask task = new GifShareTask(activity, outputStream, contentResolver, uri, shareIntent);
				RequestBuilder request = GlideApp.with(activity).asGif().load(AppUtils.resolveImage(imageName, activity));
				request.into(task);
			}
		else if (imageName.startsWith("http")) {
			// Every branch builds its own ACTION_SEND intent, and the task completes the intent
			// before sharing.
			shareIntent = new Intent(Intent.ACTION_SEND);
			ContentResolver contentResolver = activity.getContentResolver();
			outputStream = new ValueHolder<>();
			uri = new ValueHolder<>();
			PngShareTaskCopy task = new PngShareTaskCopy(activity, outputStream, contentResolver, shareIntent, uri);
			RequestBuilder request = GlideApp.with(activity).asBitmap().load(imageName);
			request.into(task);
		} else {
			shareIntent = new Intent(Intent.ACTION_SEND);
			ContentResolver contentResolver = activity.getContentResolver();
			outputStream = new ValueHolder<>();
			uri = new ValueHolder<>();
			PngShareTask task = new PngShareTask(activity, outputStream, contentResolver, shareIntent, uri);
			// Local images are decoded as a bitmap from the source that AppUtils.resolveImage
			// returns for the name.
			RequestBuilder request = GlideApp.with(activity).asBitmap().load(AppUtils.resolveImage(imageName, activity));
			request.into(task);
		}
	}
}
