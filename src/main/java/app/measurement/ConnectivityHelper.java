/*
 * A component with no behavior of its own, whose inherited checkThread guards work on the
 * scheduler thread.
 */
package app.measurement;

public class ConnectivityHelper extends Component {
    ConnectivityHelper(AppComponent app) {
        super(app);
    }
}
