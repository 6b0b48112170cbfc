package x4;

import java.time.Clock;

/**
 * The ads SDK's shared services; j is its clock.
 */
public final class s_2 {

    public static final s_2 C = new s_2();

    public final Clock j = Clock.systemUTC();

    private s_2() {
    }
}
