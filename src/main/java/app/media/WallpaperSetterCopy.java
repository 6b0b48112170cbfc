/*
 * Applies a Bitmap from a Glide load as the device wallpaper, picking the target screens from the
 * type fixed at construction. It confirms with a short Toast, or shows a long error Toast when
 * setBitmap throws IOException. The bitmap is not kept, so onLoadCleared has nothing to release.
 */
package app.media;

import android.app.Activity;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.Toast;

import com.garrano.frasesparaconquistar.R;

import java.io.IOException;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class WallpaperSetterCopy extends CustomTarget<Bitmap> {
  /**
   * For example, new WallpaperSetterCopy(2, activity) sets the home and lock screens together on
   * API 24 and above.
   */
  public WallpaperSetterCopy(int type, Activity activity) {
    this.type = type;
    this.activity = activity;
  }

  // 0 = home screen, 1 = lock screen, 2 = both, anything else = default setBitmap
  public final int type;
  public final Activity activity;

  @Override
  public final void onLoadCleared(Drawable placeholder) {
  }

  @Override
  public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
    try {
      switch (type) {
        case 0:
          // The flag overload of setBitmap exists only from API 24 (N). Below that, types 0 to 2
          // skip the call and still reach the success Toast.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // A null crop hint applies the whole bitmap, false turns off backup of the wallpaper,
            // and FLAG_SYSTEM targets only the home screen.
            WallpaperManager.getInstance(activity).setBitmap(resource, null, false, WallpaperManager.FLAG_SYSTEM);
          }
          break;
        case 1:
          if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            WallpaperManager.getInstance(activity).setBitmap(resource, null, false, WallpaperManager.FLAG_LOCK);
          }
          break;
        case 2:
          if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // OR-ing both flags sets the home and lock screens in a single call.
            WallpaperManager.getInstance(activity).setBitmap(resource,
                    null, false,
                    WallpaperManager.FLAG_SYSTEM | WallpaperManager.FLAG_LOCK);
          }
          break;
        default:
          // The single-argument overload exists on every API level, so this branch needs no
          // version check.
          WallpaperManager.getInstance(activity).setBitmap(resource);
          break;
      }
      Toast.makeText(activity, activity.getString(R.string.wallpaper_set), Toast.LENGTH_SHORT)
              .show();
    } catch (IOException e) {
      // An IOException from any setBitmap call skips the success Toast and shows this one instead.
      Toast.makeText(activity, activity.getString(R.string.cannot_set_wallpaper), Toast.LENGTH_LONG)
              .show();
    }
  }
}
