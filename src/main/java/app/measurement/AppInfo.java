package app.measurement;

public class AppInfo extends Component {
    AppInfo(AppComponent app) {
        super(app);
    }

    /** The app's id, its package name. */
    public String getAppId() {
        // Not cached, so each call asks the context again.
        return app.context.getPackageName();
    }
}
