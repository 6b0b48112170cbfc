package app.ads;

import initialization.InitListener;
import initialization.InitStatus;

public final class AdsInitListener implements InitListener {
    public static final AdsInitListener instance = new AdsInitListener();

    /**
     * Marks the ads initialized (the about screen then offers the consent form).
     * Completion status is ignored; loading begins from AdManager, not here.
     */
    @Override
    public final void onInitComplete(InitStatus initStatus) {
        AdManager.isAdsInitialized = true;
    }
}
