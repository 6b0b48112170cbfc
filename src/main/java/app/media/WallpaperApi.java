/*
 * Retrofit service with one call that fetches WallpaperData from the URL passed at call time.
 */
package app.media;

import model.WallpaperData;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface WallpaperApi {
    @GET
    Call<WallpaperData> fetchWallpapers(@Url String category);
}
