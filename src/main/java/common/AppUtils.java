package common;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.garrano.frasesparaconquistar.R;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import java.util.ArrayList;

import app.media.WallpaperSetter;
import app.media.WallpaperSetterCopy;
import app.media.WallpaperStore;
import app.slider.FavoritesFragment;
import images.GlideApp;
import model.Image;

public final class AppUtils {
    public static final String WEBSITE_URL = "https://frasesparaconquistar.example";
    public static final String TERMS_URL = "https://frasesparaconquistar.example/terms";

    /** Refills the favourites list from the stored likes and redraws the Favourites tab. */
    public static void onLikesChanged() {
        ArrayList<Image> favorites = WallpaperStore.INSTANCE.favoriteWallpapers;
        // Refilled in place rather than replaced, so every holder of this list sees the new
        // favourites.
        favorites.clear();
        favorites.addAll(WallpaperStore.INSTANCE.wallpaperData.getLikedImages());
        // Skipped while no Favourites adapter exists.
        if (FavoritesFragment.adapter != null) {
            FavoritesFragment.adapter.notifyDataSetChanged();
        }
    }

    /** The storage reference of a name (image or data file) in the app's folder of the bucket. */
    public static StorageReference resolveImage(String imageName, Activity activity) {
        String bucket = activity.getString(R.string.google_storage_bucket);
        return FirebaseStorage.getInstance()
                .getReferenceFromUrl("gs://" + bucket + "/" + activity.getPackageName())
                .child(imageName);
    }

    /** Loads the image as a bitmap and sets it as wallpaper; type as WallpaperSetter reads it. */
    public static void setWallpaper(String imageName, int type, Activity activity) {
        // Names starting with "http" (http or https) load straight from the web. Any other name is
        // a path in the app's folder of the bucket.
        if (imageName.startsWith("http")) {
            GlideApp.with(activity).asBitmap().load(imageName).into(new WallpaperSetterCopy(type, activity));
        } else {
            GlideApp.with(activity).asBitmap().load(resolveImage(imageName, activity))
                    .into(new WallpaperSetter(type, activity));
        }
    }

    public static void handleAboutUsClick(Activity activity) {
        openUrl(activity, WEBSITE_URL);
    }

    public static void openUrl(Activity activity, String url) {
        // Throws ActivityNotFoundException when no app can open the URL.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
