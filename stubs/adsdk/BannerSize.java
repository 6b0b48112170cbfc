// Stand-in for the Google Mobile Ads SDK's banner size (AdSize): width and height in dp.
package adsdk;

public final class BannerSize {
    /** The standard 320x50 banner. */
    public static final BannerSize DEFAULT = new BannerSize(320, 50);
    /** The size the SDK gives when no adaptive size can be worked out: no size at all. */
    public static final BannerSize FALLBACK = new BannerSize(0, 0);

    private final int width;
    private final int height;
    public boolean adaptive;

    public BannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
