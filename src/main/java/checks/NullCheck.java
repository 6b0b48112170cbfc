/*
 * Static null checks that throw NullPointerException with a message naming the parameter or
 * expression, plus a lateinit-access failure and a null-safe equality test.
 */
package checks;

import kotlin.UninitializedPropertyAccessException;

/** Null checks in the Kotlin runtime's style: a null where none is allowed throws at once. */
public final class NullCheck {
    private NullCheck() {
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static void throwUninitializedPropertyAccessException(String property) {
        // Always throws; this method never returns normally.
        throw new UninitializedPropertyAccessException("lateinit property " + property + " has not been initialized");
    }

    public static boolean areEqual(Object first, Object second) {
        // A null first argument equals only a null second one; otherwise the first argument's
        // equals decides.
        return first == null ? second == null : first.equals(second);
    }
}
