/*
 * Throws an IllegalStateException with no message when the given condition is false, and otherwise
 * returns.
 */
package app.ads3;

public final class Checks {
    private Checks() {
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
