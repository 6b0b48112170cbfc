/*
 * Process-wide holder for the parsed wallpaper data and two image lists, with a lookup from a tab
 * index to that tab's list.
 */
package app.media;

import java.util.ArrayList;

import model.Category;
import model.Image;
import model.WallpaperData;

public final class WallpaperStore {
    public static final WallpaperStore INSTANCE = new WallpaperStore();
    public WallpaperData wallpaperData;
    /**
     * Not assigned in this class, so it stays null until other code sets it.
     */
    public ArrayList<Image> recentWallpapers;
    public ArrayList<Image> favoriteWallpapers;

    // Tabs -1 and -2 select the stored lists, other tabs index the categories.
    public final ArrayList<Image> getWallpapers(int tab) {
        if (tab == -1) {
            return favoriteWallpapers;
        }
        if (tab == -2) {
            return recentWallpapers;
        }
        // Needs wallpaperData loaded first; a tab past the category count throws.
        return ((Category) INSTANCE.wallpaperData.getCategories().get(tab)).getImages();
    }
}
