package app.measurement;

import android.content.pm.PackageManager;

public class DeferredLinkBuilder extends Component {
    DeferredLinkBuilder(AppComponent app) {
        super(app);
    }

    /** The app's version code, 0 when the package cannot be read. */
    public int getClientVersion() {
        try {
            // Flags 0 are enough because only versionCode is read.
            return app.context.getPackageManager().getPackageInfo(app.context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // 0 marks an unreadable package, not a real version.
            return 0;
        }
    }
}
