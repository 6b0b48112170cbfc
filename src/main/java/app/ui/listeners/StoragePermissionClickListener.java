/*
 * Starts the save-image flow by asking Dexter for read and write external storage permissions. The
 * combined result goes to SaveImagePermissionListener, which does the actual saving.
 */
package app.ui.listeners;

import android.Manifest;
import android.view.View;

import com.karumi.dexter.Dexter;
import com.garrano.frasesparaconquistar.activities.ImageFullSliderActivity;

public final class StoragePermissionClickListener implements View.OnClickListener {
	public final ImageFullSliderActivity activity;

	public StoragePermissionClickListener(ImageFullSliderActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// Any exception thrown while building or starting the check is caught and printed, so a
		// failed request leaves the click without effect instead of crashing the activity.
		try {
			Dexter.withActivity(activity)
					.withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
							Manifest.permission.WRITE_EXTERNAL_STORAGE)
					.withListener(new SaveImagePermissionListener(activity)).check();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
