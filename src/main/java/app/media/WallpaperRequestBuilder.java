/*
 * Glide RequestBuilder subclass that adds no behavior. Each override calls the same superclass
 * method and casts the result to WallpaperRequestBuilder, so chained calls stay on this type. The
 * casts hold because Glide's builder methods return the builder itself or a clone, and
 * Object.clone keeps the runtime class.
 */
package app.media;

import android.content.Context;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

public final class WallpaperRequestBuilder<TranscodeType> extends com.bumptech.glide.RequestBuilder {

    @Override
    public final WallpaperRequestBuilder<TranscodeType> load(Object model) {
        // Only records the model; nothing loads until the request is started into a target.
        return (WallpaperRequestBuilder) super.load(model);
    }

    /**
     * Same as load(Object), typed for string models such as URLs.
     */
    @Override
    public final WallpaperRequestBuilder<TranscodeType> load(String model) {
        return (WallpaperRequestBuilder) super.load(model);
    }

    @Override
    public final BaseRequestOptions transform(Transformation transformation) {
        // Several overrides keep the superclass return type BaseRequestOptions, so callers must
        // cast again to reach builder methods such as into; the cast here only checks the runtime
        // type.
        return (WallpaperRequestBuilder) super.transform(transformation);
    }

    /**
     * transcodeClass fixes the output type, e.g. GifDrawable.class for GIF builders created by the
     * manager's as().
     */
    public WallpaperRequestBuilder(com.bumptech.glide.Glide glide, com.bumptech.glide.RequestManager requestManager, Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public final com.bumptech.glide.RequestBuilder addListener(RequestListener listener) {
        return (WallpaperRequestBuilder) super.addListener(listener);
    }

    @Override
    public final com.bumptech.glide.RequestBuilder apply(BaseRequestOptions options) {
        return (WallpaperRequestBuilder) super.apply(options);
    }

    @Override
    public final WallpaperRequestBuilder<TranscodeType> clone() {
        // Returns a new builder of this same class that can be changed without affecting this one.
        return (WallpaperRequestBuilder) super.clone();
    }

    @Override
    public final BaseRequestOptions decode(Class resourceClass) {
        return (WallpaperRequestBuilder) super.decode(resourceClass);
    }

    @Override
    public final BaseRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (WallpaperRequestBuilder) super.diskCacheStrategy(strategy);
    }

    @Override
    public final BaseRequestOptions downsample(DownsampleStrategy downsampleStrategy) {
        return (WallpaperRequestBuilder) super.downsample(downsampleStrategy);
    }

    @Override
    public final BaseRequestOptions lock() {
        // After lock, changing options on this builder throws IllegalStateException; clone first
        // to modify.
        return (WallpaperRequestBuilder) super.lock();
    }

    @Override
    public final BaseRequestOptions centerCrop() {
        return (WallpaperRequestBuilder) super.centerCrop();
    }

    @Override
    public final BaseRequestOptions centerInside() {
        return (WallpaperRequestBuilder) super.centerInside();
    }

    @Override
    public final BaseRequestOptions circleCrop() {
        return (WallpaperRequestBuilder) super.circleCrop();
    }

    @Override
    public final BaseRequestOptions override(int width, int height) {
        // Loads at this pixel width and height instead of the target's measured size.
        return (WallpaperRequestBuilder) super.override(width, height);
    }

    @Override
    public final BaseRequestOptions dontAnimate() {
        return (WallpaperRequestBuilder) super.dontAnimate();
    }

    @Override
    public final BaseRequestOptions set(Option option, Object value) {
        return (WallpaperRequestBuilder) super.set(option, value);
    }

    @Override
    public final BaseRequestOptions signature(Key signature) {
        // The signature becomes part of the cache key, so changing it forces a fresh load instead
        // of a cached result.
        return (WallpaperRequestBuilder) super.signature(signature);
    }

    @Override
    public final BaseRequestOptions dontTransform() {
        return (WallpaperRequestBuilder) super.dontTransform();
    }

    @Override
    public final BaseRequestOptions fitCenter() {
        return (WallpaperRequestBuilder) super.fitCenter();
    }
}
