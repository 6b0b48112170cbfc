package app.lifecycle;

import android.os.Bundle;

/** The lifecycle stage reached (0 none, 1 created, 2 started, 3 resumed, 4 stopped, 5 destroyed) and the saved state. */
public class LifecycleState {
    /**
     * The value is not checked, so numbers outside 0 to 5 are stored as given.
     */
    public int stage;
    public Bundle savedState;
}
