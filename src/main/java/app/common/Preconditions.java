package app.common;

public final class Preconditions {
    /** Returns the string; IllegalArgumentException when it is null or empty. */
    public static String checkNotEmpty(String string) {
        // Whitespace-only strings pass; only null and "" are rejected.
        if (string == null || string.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return string;
    }
}
