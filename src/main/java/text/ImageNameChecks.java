/*
 * Detects GIF names by a case-insensitive ".gif" suffix, so "A.GIF" matches.
 */
package text;

import java.util.Locale;

public final class ImageNameChecks {
    public static boolean isGif(String imageName) {
        return imageName.toLowerCase(Locale.ROOT).endsWith(".gif");
    }
}
