package app.media;

/**
 * Overrides only narrow return types to this class so that chained calls keep it.
 */
public final class WallpaperRequestOptions extends t3.f_2 {

    @Override
    public final t3.a_2 u(b3.l_2 transformation) {
        // The true flag marks the transformation as required.
        return (WallpaperRequestOptions) v(transformation, true);
    }

    /**
     * Used by the manager to wrap plain options in this type.
     */
    public final WallpaperRequestOptions applyOptions(t3.a_2<?> options) {
        return (WallpaperRequestOptions) super.a(options);
    }

    @Override
    public final t3.a_2 a(t3.a_2 options) {
        return (WallpaperRequestOptions) super.a(options);
    }

    @Override
    public final t3.a_2 b() {
        return (WallpaperRequestOptions) super.b();
    }

    @Override
    public final t3.a_2 c_4() {
        return (WallpaperRequestOptions) super.c_4();
    }

    @Override
    public final Object clone() {
        return (WallpaperRequestOptions) super.c_4();
    }

    @Override
    public final t3.a_2 e(Class resourceClass) {
        return (WallpaperRequestOptions) super.e(resourceClass);
    }

    @Override
    public final t3.a_2 f(d3.n strategy) {
        return (WallpaperRequestOptions) super.f(strategy);
    }

    @Override
    public final t3.a_2 g(k3.m_2 downsampleStrategy) {
        return (WallpaperRequestOptions) super.g(downsampleStrategy);
    }

    @Override
    public final t3.a_2 j() {
        N = true;
        return this;
    }

    @Override
    public final t3.a_2 k() {
        return (WallpaperRequestOptions) super.k();
    }

    @Override
    public final t3.a_2 l() {
        return (WallpaperRequestOptions) super.l();
    }

    @Override
    public final t3.a_2 m() {
        return (WallpaperRequestOptions) super.m();
    }

    @Override
    public final t3.a_2 o(int width, int height) {
        return (WallpaperRequestOptions) super.o(width, height);
    }

    @Override
    public final t3.a_2 p() {
        return (WallpaperRequestOptions) super.p();
    }

    @Override
    public final t3.a_2 r(b3.g_2 option, Object value) {
        return (WallpaperRequestOptions) super.r(option, value);
    }

    @Override
    public final t3.a_2 s(b3.f_2 signature) {
        return (WallpaperRequestOptions) super.s(signature);
    }

    @Override
    public final t3.a_2 t() {
        return (WallpaperRequestOptions) super.t();
    }

    @Override
    public final t3.a_2 y() {
        return (WallpaperRequestOptions) super.y();
    }
}
