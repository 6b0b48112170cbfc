/*
 * One process-wide instance holds the ads SDK's shared services, each created when the class
 * loads. Only exposureService is not final, so it alone can be replaced. SettingsHolder hands out
 * its single AdManager under the AppSettings type.
 */
package app.services;

import app.ads2.AdManager;
import app.ads2.AppSettings;
import app.ads2.LinkManager;
import app.ads2.ShareHelper;
import app.ads3.ExposureService;

/** The ads SDK's shared services. */
public final class ServiceLocator {
    public static final ServiceLocator INSTANCE = new ServiceLocator();
    public final LinkManager linkManager = new LinkManager();
    public final ShareHelper shareHelper = new ShareHelper();
    public final SettingsHolder settingsHolder = new SettingsHolder();
    public ExposureService exposureService = new ExposureService();

    /** Holds the stored ad settings, an AdManager. */
    public static final class SettingsHolder {
        private final AdManager settings = new AdManager();

        public AppSettings get() {
            return settings;
        }
    }
}
