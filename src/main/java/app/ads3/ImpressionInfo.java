package app.ads3;

/** The result of sending an ad impression: the ids it was sent for (null in the fallback). */
public final class ImpressionInfo {
    public final String adId;
    public final String adImpressionId;

    /**
     * Both ids may be null, as they are in the fallback result.
     */
    public ImpressionInfo(String adId, String adImpressionId) {
        this.adId = adId;
        this.adImpressionId = adImpressionId;
    }
}
