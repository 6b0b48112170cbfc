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
			String[] wallpaperOptions = {
					activity.getString(R.string.set_wallpaper_home_title),
					activity.getString(R.string.set_wallpaper_lock_title),
					activity.getString(R.string.set_wallpaper_both_title),
					activity.getString(R.string.set_wallpaper_cancel_title)
			};
			builder.a.d = activity.getString(R.string.set_wallpaper_alert_title);
			builder.a.h = wallpaperOptions;

			builder.a.j = new WallpaperChoiceListener(activity);
			builder.a.f = true;
			builder.a().show();
		} else {
			// Below API 24 the wallpaper is set without asking which screen
			String imageName = activity.image.getImage_name();
			AppUtils.setWallpaper(imageName, -1, activity);
		}
	}
}
