/*
 * Glide RequestManager subclass whose as() creates WallpaperRequestBuilder instances, so every
 * builder it hands out, including the bitmap, GIF and drawable shortcuts, has that type. Default
 * options set on it are also wrapped as WallpaperRequestOptions.
 */
package app.media;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public final class WallpaperRequestManager extends com.bumptech.glide.RequestManager {

    @Override
    public final WallpaperRequestBuilder<Bitmap> asBitmap() {
        // The cast works because super.asBitmap builds through as(), which this class overrides.
        return (WallpaperRequestBuilder) super.asBitmap();
    }

    /**
     * GIF builder preset with the manager's GIF decode options.
     */
    @Override
    public final WallpaperRequestBuilder<GifDrawable> asGif() {
        return (WallpaperRequestBuilder) super.asGif();
    }

    public WallpaperRequestManager(com.bumptech.glide.Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public final com.bumptech.glide.RequestBuilder as(Class resourceClass) {
        return new WallpaperRequestBuilder<>(glide, this, resourceClass, context);
    }

    @Override
    public final com.bumptech.glide.RequestBuilder asDrawable() {
        return (WallpaperRequestBuilder) super.asDrawable();
    }

    @Override
    public final void setRequestOptions(RequestOptions options) {
        // Plain RequestOptions are copied onto a fresh WallpaperRequestOptions, while options
        // already of that type pass through unchanged.
        super.setRequestOptions(!(options instanceof WallpaperRequestOptions) ? new WallpaperRequestOptions().applyOptions(options) : options);
    }
}
