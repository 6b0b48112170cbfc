package i6;

import android.os.Bundle;

/**
 * Receives an analytics event with its parameters.
 */
public interface ge {

    void c(Bundle params);
}
