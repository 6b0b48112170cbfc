package app.media;

import android.content.Context;
import android.graphics.Bitmap;

public final class WallpaperRequestManager extends com.bumptech.glide.RequestManager {

    @Override
    public final WallpaperRequestBuilder<Bitmap> l() {
        return (WallpaperRequestBuilder) k(Bitmap.class).B_2(com.bumptech.glide.RequestManager.E);
    }

    /**
     * GIF builder preset with the manager's F options.
     */
    public final WallpaperRequestBuilder<o3.c_2> asGif() {
        return (WallpaperRequestBuilder) k(o3.c_2.class).B_2(com.bumptech.glide.RequestManager.F);
    }

    public WallpaperRequestManager(com.bumptech.glide.Glide glide, q3.h_2 lifecycle, q3.m_2 treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public final com.bumptech.glide.RequestBuilder k(Class resourceClass) {
        return new WallpaperRequestBuilder<>(u, this, resourceClass, v);
    }

    @Override
    public final com.bumptech.glide.RequestBuilder m() {
        return (WallpaperRequestBuilder) super.m();
    }

    @Override
    public final void q(t3.f_2 options) {
        super.q(!(options instanceof WallpaperRequestOptions) ? new WallpaperRequestOptions().applyOptions(options) : options);
    }
}
