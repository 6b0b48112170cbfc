/*
 * RequestOptions subclass whose overrides only call the superclass and narrow the return type, so
 * chained option calls keep this type; WallpaperRequestManager converts plain options into it
 * through applyOptions.
 */
package app.media;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class WallpaperRequestOptions extends RequestOptions {

    @Override
    public final WallpaperRequestOptions transform(Transformation transformation) {
        // transform(transformation) marks the transformation as required.
        return (WallpaperRequestOptions) super.transform(transformation);
    }

    /**
     * Merges the given options into this instance and returns it, behaving the same as apply;
     * WallpaperRequestManager uses it to convert plain RequestOptions.
     */
    public final WallpaperRequestOptions applyOptions(BaseRequestOptions<?> options) {
        return (WallpaperRequestOptions) super.apply(options);
    }

    @Override
    public final WallpaperRequestOptions apply(BaseRequestOptions options) {
        return (WallpaperRequestOptions) super.apply(options);
    }

    @Override
    public final WallpaperRequestOptions autoClone() {
        // Locks these options and makes each later change act on a copy, so the shared instance
        // stays as it was.
        return (WallpaperRequestOptions) super.autoClone();
    }

    @Override
    public final WallpaperRequestOptions clone() {
        // The copy has this same class, so the cast holds.
        return (WallpaperRequestOptions) super.clone();
    }

    @Override
    public final WallpaperRequestOptions decode(Class resourceClass) {
        return (WallpaperRequestOptions) super.decode(resourceClass);
    }

    @Override
    public final WallpaperRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        // Chooses which of the source and transformed data Glide caches on disk.
        return (WallpaperRequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    public final WallpaperRequestOptions downsample(DownsampleStrategy downsampleStrategy) {
        return (WallpaperRequestOptions) super.downsample(downsampleStrategy);
    }

    @Override
    public final WallpaperRequestOptions lock() {
        // Once locked, further changes throw IllegalStateException unless they are made on a
        // clone.
        return (WallpaperRequestOptions) super.lock();
    }

    @Override
    public final WallpaperRequestOptions centerCrop() {
        return (WallpaperRequestOptions) super.centerCrop();
    }

    @Override
    public final WallpaperRequestOptions centerInside() {
        return (WallpaperRequestOptions) super.centerInside();
    }

    @Override
    public final WallpaperRequestOptions circleCrop() {
        return (WallpaperRequestOptions) super.circleCrop();
    }

    @Override
    public final WallpaperRequestOptions override(int width, int height) {
        // Loads at this pixel width and height instead of the target's size.
        return (WallpaperRequestOptions) super.override(width, height);
    }

    @Override
    public final WallpaperRequestOptions dontAnimate() {
        return (WallpaperRequestOptions) super.dontAnimate();
    }

    @Override
    public final WallpaperRequestOptions set(Option option, Object value) {
        return (WallpaperRequestOptions) super.set(option, value);
    }

    @Override
    public final WallpaperRequestOptions signature(Key signature) {
        return (WallpaperRequestOptions) super.signature(signature);
    }

    @Override
    public final WallpaperRequestOptions dontTransform() {
        // Removes all transformations, including any set by fitCenter or centerCrop.
        return (WallpaperRequestOptions) super.dontTransform();
    }

    @Override
    public final WallpaperRequestOptions fitCenter() {
        return (WallpaperRequestOptions) super.fitCenter();
    }
}
