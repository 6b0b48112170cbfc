package app.media;

import model.WallpaperResponse;

import oc.y;

public interface WallpaperApi {
    /**
     * The category string is passed straight through as the request URL.
     */
    @oc.f_2
    mc.b_2<WallpaperResponse> fetchWallpapers(@y String category);
}
