package config;

/**
 * Ad unit ids from the loaded data; an id may be null or "error", which disables that kind of ad.
 */
public final class AdConfig {
    private final String publisher;
    private final String bannerAdUnitId;
    private final String interstitialAdUnitId;
    private final String nativeAdUnitId;

    /**
     * Values are kept as given. Null and "error" are not filtered here, so callers must check
     * before using an id.
     */
    public AdConfig(String publisher, String bannerAdUnitId, String interstitialAdUnitId, String nativeAdUnitId) {
        this.publisher = publisher;
        this.bannerAdUnitId = bannerAdUnitId;
        this.interstitialAdUnitId = interstitialAdUnitId;
        this.nativeAdUnitId = nativeAdUnitId;
    }

    public String getPublisher() {
        return publisher;
    }

    public String getBannerAdUnitId() {
        return bannerAdUnitId;
    }

    public String getInterstitialAdUnitId() {
        return interstitialAdUnitId;
    }

    public String getNativeAdUnitId() {
        return nativeAdUnitId;
    }

    // The ids as the log lines show them, "null" for a missing one.
    public String getBannerLabel() {
        // String.valueOf gives "null" for a missing id instead of throwing.
        return String.valueOf(bannerAdUnitId);
    }

    public String getInterstitialLabel() {
        return String.valueOf(interstitialAdUnitId);
    }

    public String getNativeLabel() {
        return String.valueOf(nativeAdUnitId);
    }
}
