/*
 * Runs after the storage permission check started by StoragePermissionClickListener and saves the
 * current image into the device MediaStore. It chooses one of four Glide targets by two tests:
 * whether the name, without any query part, is a GIF, and whether the name is a remote "http"
 * address. Each target gets the content resolver, a ContentValues row describing the new media
 * entry, the activity, and empty holders for the output stream and URI, which the target fills in
 * when Glide delivers the image.
 */
package app.ui.listeners;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import com.bumptech.glide.RequestBuilder;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.garrano.frasesparaconquistar.R;
import com.garrano.frasesparaconquistar.activities.ImageFullSliderActivity;

import java.io.OutputStream;
import java.util.List;

import common.AppUtils;
import app.media.MediaStoreImageSaver;
import app.media.MediaStoreImageSaverCopy;
import app.media.SaveImageTask;
import app.media.SaveImageTaskCopy;
import images.GlideApp;
import holder.ValueHolder;
import text.ImageNameChecks;
import text.StringSplitter;

public final class SaveImagePermissionListener implements MultiplePermissionsListener {
	public final ImageFullSliderActivity activity;

	public SaveImagePermissionListener(ImageFullSliderActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPermissionsChecked(MultiplePermissionsReport report) {
		// Only a permanent denial stops the save with a toast, and every other report continues to
		// the save branches.
		if (report.isAnyPermissionPermanentlyDenied())
			Toast.makeText(activity, activity.getString(R.string.no_permissions_to_save), Toast.LENGTH_LONG).show();
		else {
			String imageName = activity.image.getImageName();
			// Any query part is cut off before the type check, so a name like a.gif?v=2 is tested
			// as a.gif. The full name is still used for loading.
			String temp = (StringSplitter.containsDelimiter(imageName) ? StringSplitter.split(imageName, new char[]{'?'}).get(0) : imageName);
			if (ImageNameChecks.isGif(temp)) {
				// The "http" prefix also matches "https" names. Remote names are loaded by the
				// name string itself, while local names go through AppUtils.resolveImage.
				if (imageName.startsWith("http")) {
					ContentValues contentValues = new ContentValues();
					// The display name is the current time in milliseconds, so two saves in a row
					// get different names unless they fall in the same millisecond.
					contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, String.valueOf(System.currentTimeMillis()));
					contentValues.put("mime_type", "image/gif");
					ContentResolver contentResolver = activity.getContentResolver();
					ValueHolder<OutputStream> holder = new ValueHolder<>();
					ValueHolder<Uri> uri = new ValueHolder<>();
					// The Copy variants of the tasks handle the remote-name branches, and the
					// plain variants handle the local ones.
					SaveImageTaskCopy task = new SaveImageTaskCopy(uri, contentResolver, contentValues, activity, holder);
					// Loading asGif keeps the frames, so the saved file can stay an animated GIF
					// and matches the "image/gif" MIME type set above.
					RequestBuilder request = GlideApp.with(activity).asGif().load(imageName);
					request.into(task);
				} else {
					ContentValues contentValues = new ContentValues();
					contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, String.valueOf(System.currentTimeMillis()));
					contentValues.put("mime_type", "image/gif");
					ContentResolver contentResolver = activity.getContentResolver();
					ValueHolder<OutputStream> holder = new ValueHolder<>();
					ValueHolder<Uri> uri = new ValueHolder<>();
					SaveImageTask task = new SaveImageTask(uri, contentResolver, contentValues, activity, holder);
					RequestBuilder request = GlideApp.with(activity).asGif().load(AppUtils.resolveImage(imageName, activity));
					request.into(task);
				}
			} else if (imageName.startsWith("http")) {
				ContentResolver contentResolver = activity.getContentResolver();
				ValueHolder<OutputStream> holder = new ValueHolder<>();
				ContentValues contentValues = new ContentValues();
				contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, String.valueOf(System.currentTimeMillis()));
				// Images that are not GIFs are decoded as a bitmap and recorded with the PNG MIME
				// type.
				contentValues.put("mime_type", "image/png");
				ValueHolder<Uri> uriReference = new ValueHolder<>();
				MediaStoreImageSaverCopy task = new MediaStoreImageSaverCopy(uriReference, contentResolver, contentValues, activity, holder);
				RequestBuilder request = GlideApp.with(activity).asBitmap().load(imageName);
				request.into(task);
			} else {
				ContentResolver contentResolver = activity.getContentResolver();
				ValueHolder<OutputStream> holder = new ValueHolder<>();
				ContentValues contentValues = new ContentValues();
				contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, String.valueOf(System.currentTimeMillis()));
				contentValues.put("mime_type", "image/png");
				ValueHolder<Uri> uriReference = new ValueHolder<>();
				MediaStoreImageSaver task = new MediaStoreImageSaver(uriReference, contentResolver, contentValues, activity, holder);
				// Same steps as the remote branch, except the image source comes from
				// AppUtils.resolveImage instead of the raw name.
				RequestBuilder request = GlideApp.with(activity).asBitmap().load(AppUtils.resolveImage(imageName, activity));
				request.into(task);
			}
		}
	}

	@Override
	public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
	}
}
