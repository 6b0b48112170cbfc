package images;

import android.app.Activity;

import com.bumptech.glide.Glide;

import app.media.WallpaperRequestManager;

/**
 * Glide's entry point typed for the app: its request managers are WallpaperRequestManagers (see
 * com.bumptech.glide.GeneratedAppGlideModuleImpl).
 */
public final class GlideApp {
    public static WallpaperRequestManager with(Activity activity) {
        // The cast holds only because GeneratedAppGlideModuleImpl makes every request manager a
        // WallpaperRequestManager.
        return (WallpaperRequestManager) Glide.with(activity);
    }
}
