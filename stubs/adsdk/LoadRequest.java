// Stand-in for the Google Mobile Ads SDK's ad request (AdRequest and its Builder): the extras the
// app adds (e.g. "npa" = "1" for non-personalized ads) are kept and can be read back.
package adsdk;

import android.os.Bundle;

public final class LoadRequest {
    private final Bundle extras;

    public LoadRequest(Builder builder) {
        this.extras = new Bundle(builder.extras);
    }

    public Bundle getExtras() {
        return new Bundle(extras);
    }

    public static final class Builder {
        final Bundle extras = new Bundle();

        public Builder addExtras(Bundle bundle) {
            extras.putAll(bundle);
            return this;
        }
    }
}
