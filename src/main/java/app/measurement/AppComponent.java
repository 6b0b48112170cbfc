/*
 * Builds the measurement components and holds the shared services they reach back through it. The
 * constructor creates the four components in turn, passing itself, and only then marks each one
 * initialized. So ensureInitialized, and requireInitialized, pass for a component only after the
 * whole constructor finishes. A component constructor that checked its own state would throw.
 */
package app.measurement;

import android.content.Context;

import java.time.Clock;

/** The measurement app: its settings, context, clock, scheduler, logger and components. */
public class AppComponent {
    public final Context context;
    public final Config config;
    /**
     * Wall-clock time in UTC, read by every component through this one field.
     */
    public final Clock clock = Clock.systemUTC();
    private final Scheduler scheduler;
    /**
     * Made at field initialization, so the logger is ready before any component is built.
     */
    private final Logger logger = new Logger();
    private final AdIdCache adIdCache;
    private final ConnectivityHelper connectivityHelper;
    private final AppInfo appInfo;
    private final DeferredLinkBuilder linkBuilder;

    public AppComponent(Context context, Config config, Scheduler scheduler) {
        this.context = context;
        this.config = config;
        this.scheduler = scheduler;
        adIdCache = new AdIdCache(this);
        connectivityHelper = new ConnectivityHelper(this);
        appInfo = new AppInfo(this);
        linkBuilder = new DeferredLinkBuilder(this);
        for (Component component : new Component[]{adIdCache, connectivityHelper, appInfo, linkBuilder}) {
            component.initialized = true;
        }
    }

    /** Throws IllegalStateException unless the component exists and is initialized. */
    public static void requireInitialized(Component component) {
        // A null component is reported apart from one that was created but not yet initialized.
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
        component.ensureInitialized();
    }

    public AdIdCache getAdIdCache() { return adIdCache; }
    public Logger getLogger() { return logger; }
    public Scheduler getScheduler() { return scheduler; }
    public ConnectivityHelper getConnectivityHelper() { return connectivityHelper; }
    public AppInfo getAppInfo() { return appInfo; }
    public DeferredLinkBuilder getLinkBuilder() { return linkBuilder; }
}
