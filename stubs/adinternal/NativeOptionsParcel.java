// Stand-in for the Google Mobile Ads SDK's internal native ad options parcel (NativeAdOptions as the
// loader builder takes them): the placeholder ads take no options, so none are kept.
package adinternal;

public final class NativeOptionsParcel {
    public NativeOptionsParcel(int versionCode, boolean returnUrlsForImageAssets, int imageOrientation,
            boolean requestMultipleImages, int adChoicesPlacement, Object videoOptions,
            boolean customMuteThisAdRequested, int mediaAspectRatio) {
    }
}
