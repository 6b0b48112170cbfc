package gb;

import java.util.Collections;
import java.util.List;

/**
 * Shared immutable lists.
 */
public final class d_2 {

    /** The one empty list. */
    public static final List u = Collections.emptyList();

    private d_2() {
    }
}
