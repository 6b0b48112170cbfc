/*
 * Receives the item chosen in the wallpaper dialog built by SetWallpaperClickListener and forwards
 * it to AppUtils.setWallpaper together with the current image name.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.garrano.frasesparaconquistar.activities.ImageFullSliderActivity;

import common.AppUtils;

public final class WallpaperChoiceListener implements DialogInterface.OnClickListener {
	public final ImageFullSliderActivity activity;

	public WallpaperChoiceListener(ImageFullSliderActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Index 3 is the cancel entry
		if (which < 3) {
			String imageName = activity.image.getImageName();
			// The index 0, 1 or 2 is passed unchanged, so it must match the order of the home,
			// lock and both entries in the dialog.
			AppUtils.setWallpaper(imageName, which, activity);
		}
	}
}
