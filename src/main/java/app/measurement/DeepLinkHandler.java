package app.measurement;

/** Fetches the deferred deep link (TaskRunnable type 2), on the scheduler thread. */
public class DeepLinkHandler extends Component {
    /**
     * Public, unlike the other components' constructors, so it can be made outside this package.
     */
    public DeepLinkHandler(AppComponent app) {
        super(app);
    }
}
