package android.app.wallpaper;

/** SDK 36's type, named in Robolectric 4.18's ShadowWallpaperManager signatures; SDK 35 lacks it. */
public final class WallpaperDescription {
}
