package app.media;

import android.content.Context;

/**
 * Glide builder whose overrides only cast results to this type so that chains stay typed.
 */
public final class WallpaperRequestBuilder<TranscodeType> extends com.bumptech.glide.RequestBuilder {

    @Override
    public final WallpaperRequestBuilder<TranscodeType> J(Object model) {
        return (WallpaperRequestBuilder) K(model);
    }

    /**
     * Same as J, typed for string models such as URLs.
     */
    public final WallpaperRequestBuilder<TranscodeType> loadString(String model) {
        return (WallpaperRequestBuilder) K(model);
    }

    @Override
    public final t3.a_2 u(b3.l_2 transformation) {
        return (WallpaperRequestBuilder) v(transformation, true);
    }

    public WallpaperRequestBuilder(com.bumptech.glide.Glide glide, com.bumptech.glide.RequestManager requestManager, Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public final com.bumptech.glide.RequestBuilder A(t3.e_2 listener) {
        return (WallpaperRequestBuilder) super.A(listener);
    }

    @Override
    public final com.bumptech.glide.RequestBuilder B_2(t3.a_2 options) {
        return (WallpaperRequestBuilder) super.B_2(options);
    }

    @Override
    public final WallpaperRequestBuilder<TranscodeType> c_4() {
        return (WallpaperRequestBuilder) super.c_4();
    }

    @Override
    public final t3.a_2 a(t3.a_2 options) {
        return (WallpaperRequestBuilder) super.B_2(options);
    }

    @Override
    public final Object clone() {
        return c_4();
    }

    @Override
    public final t3.a_2 e(Class resourceClass) {
        return (WallpaperRequestBuilder) super.e(resourceClass);
    }

    @Override
    public final t3.a_2 f(d3.n strategy) {
        return (WallpaperRequestBuilder) super.f(strategy);
    }

    @Override
    public final t3.a_2 g(k3.m_2 downsampleStrategy) {
        return (WallpaperRequestBuilder) super.g(downsampleStrategy);
    }

    @Override
    public final t3.a_2 j() {
        N = true;
        return this;
    }

    @Override
    public final t3.a_2 k() {
        return (WallpaperRequestBuilder) super.k();
    }

    @Override
    public final t3.a_2 l() {
        return (WallpaperRequestBuilder) super.l();
    }

    @Override
    public final t3.a_2 m() {
        return (WallpaperRequestBuilder) super.m();
    }

    @Override
    public final t3.a_2 o(int width, int height) {
        return (WallpaperRequestBuilder) super.o(width, height);
    }

    @Override
    public final t3.a_2 p() {
        return (WallpaperRequestBuilder) super.p();
    }

    @Override
    public final t3.a_2 r(b3.g_2 option, Object value) {
        return (WallpaperRequestBuilder) super.r(option, value);
    }

    @Override
    public final t3.a_2 s(b3.f_2 signature) {
        return (WallpaperRequestBuilder) super.s(signature);
    }

    @Override
    public final t3.a_2 t() {
        return (WallpaperRequestBuilder) super.t();
    }

    @Override
    public final t3.a_2 y() {
        return (WallpaperRequestBuilder) super.y();
    }
}
