package i6;

import android.os.Bundle;

/**
 * Receives an analytics event with its parameters.
 */
public interface AnalyticsEventReceiver {

    /**
     * Takes the parameters of one event.
     */
    void c(Bundle params);
}
