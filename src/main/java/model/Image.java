package model;

import com.google.gson.annotations.SerializedName;

/**
 * One image: a storage path (inside the app's folder of the bucket) or an http(s) URL.
 */
public final class Image {
    @SerializedName("image_name")
    private String imageName;
    // Set when the data is loaded; not part of the JSON.
    transient Category category;

    public String getImageName() {
        return imageName;
    }

    /**
     * Null until WallpaperData.initialize links the image to its category.
     */
    public Category getCategory() {
        return category;
    }
}
