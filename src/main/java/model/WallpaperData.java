package model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import app.media.PreferenceHelper;
import app.media.WallpaperStore;

/**
 * The data file: the categories with their images, and the ad settings.
 */
public final class WallpaperData {
    /**
     * Stays empty when the JSON has no categories.
     */
    private List<Category> categories = new ArrayList<>();
    private String publisher;
    @SerializedName("banner_id")
    private String bannerId;
    @SerializedName("interstitial_id")
    private String interstitialId;
    @SerializedName("native_id")
    private String nativeId;

    public List<Category> getCategories() {
        return categories;
    }

    public String getPublisher() {
        return publisher;
    }

    public String getBannerId() {
        return bannerId;
    }

    public String getInterstitialId() {
        return interstitialId;
    }

    public String getNativeId() {
        return nativeId;
    }

    /**
     * Links each image to its category and fills the store's recent list (every image, in data
     * order) and favourites list.
     */
    public void initialize() {
        ArrayList<Image> all = new ArrayList<>();
        for (Category category : categories) {
            for (Image image : category.getImages()) {
                // Gson skips this transient field, so the link is only ever set here.
                image.category = category;
                all.add(image);
            }
        }
        // Replaces both store lists with new ones. AppUtils.onLikesChanged later refills the
        // favourites list in place.
        WallpaperStore.INSTANCE.recentWallpapers = all;
        WallpaperStore.INSTANCE.favoriteWallpapers = getLikedImages();
    }

    /** The images liked under "<image_name>_boolean", in data order. */
    public ArrayList<Image> getLikedImages() {
        ArrayList<Image> liked = new ArrayList<>();
        for (Category category : categories) {
            for (Image image : category.getImages()) {
                // For example, "a.jpg" is liked when the boolean "a.jpg_boolean" is true. An image
                // that appears in two categories is listed twice.
                if (PreferenceHelper.getBoolean(image.getImageName() + "_boolean")) {
                    liked.add(image);
                }
            }
        }
        return liked;
    }
}
