/*
 * Lets the user set the current image as wallpaper. On Android 7.0 (API 24) and later a dialog
 * asks for home, lock, both or cancel, and WallpaperChoiceListener passes the chosen index to
 * AppUtils.setWallpaper. On older versions AppUtils.setWallpaper is called directly.
 */
package app.ui.listeners;

import android.os.Build;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.garrano.frasesparaconquistar.R;
import com.garrano.frasesparaconquistar.activities.ImageFullSliderActivity;

import common.AppUtils;

public final class SetWallpaperClickListener implements View.OnClickListener {
	public final ImageFullSliderActivity activity;

	public SetWallpaperClickListener(ImageFullSliderActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			// The order of these entries sets the index that WallpaperChoiceListener receives: 0
			// home, 1 lock, 2 both, 3 cancel. Reordering them changes which wallpaper is set.
			String[] wallpaperOptions = {
					activity.getString(R.string.set_wallpaper_home_title),
					activity.getString(R.string.set_wallpaper_lock_title),
					activity.getString(R.string.set_wallpaper_both_title),
					activity.getString(R.string.set_wallpaper_cancel_title)
			};
			builder.setTitle(activity.getString(R.string.set_wallpaper_alert_title));
			builder.setItems(wallpaperOptions, new WallpaperChoiceListener(activity));
			// A cancelable dialog can also be dismissed with back or an outside tap, and no item
			// callback runs in that case.
			builder.setCancelable(true);
			builder.create().show();
		} else {
			// Below API 24 the wallpaper is set without asking which screen
			String imageName = activity.image.getImageName();
			// Passes -1 as the choice, a value outside the dialog's 0–2 range.
			AppUtils.setWallpaper(imageName, -1, activity);
		}
	}
}
