package o6;

/**
 * The settings: b is the one FirebaseHelper supplies.
 */
public final class c1_2 {

    public static final b1_2 b = new b1_2();

    private c1_2() {
    }
}
