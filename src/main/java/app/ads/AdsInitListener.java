package app.ads;

import initialization.InitListener;
import initialization.InitStatus;

public final class AdsInitListener implements InitListener {
    public static final AdsInitListener instance = new AdsInitListener();

    /**
     * Marks the ads initialized (the about screen then offers the consent form); the completion
     * status is ignored, and loading begins from AdManager, not here.
     */
    @Override
    public final void onInitComplete(InitStatus initStatus) {
        AdManager adManager = AdManager.instance;
        AdManager.isAdsInitialized = true;
    }
}
