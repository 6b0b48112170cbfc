package text;

import java.util.ArrayList;
import java.util.List;

/**
 * Cuts a URL's query part off an image name.
 */
public final class StringSplitter {
    public static boolean containsDelimiter(String text) {
        // Only '?' counts here, whatever delimiters split is given.
        return text.indexOf('?') >= 0;
    }

    /** The parts of text between any of the delimiters. */
    public static List<String> split(String text, char[] delimiters) {
        List<String> parts = new ArrayList<>();
        int start = 0;
        for (int i = 0; i < text.length(); i++) {
            if (new String(delimiters).indexOf(text.charAt(i)) >= 0) {
                parts.add(text.substring(start, i));
                start = i + 1;
            }
        }
        // The last part is always added, so n delimiters give n+1 parts. For example, "a.jpg?x"
        // split on '?' gives "a.jpg" and "x".
        parts.add(text.substring(start));
        return parts;
    }
}
