package x4;

import java.time.Clock;

/**
 * The ads SDK's shared services; j is its clock.
 */
public final class SdkServices {

    /**
     * The private constructor below makes this the only instance.
     */
    public static final SdkServices INSTANCE = new SdkServices();

    public final Clock j = Clock.systemUTC();

    private SdkServices() {
    }
}
