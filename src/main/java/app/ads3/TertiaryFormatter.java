package app.ads3;

/** The last fallback of a localized property: its name without a locale. */
public final class TertiaryFormatter extends NameFormatter {
    @Override
    public String format(String property, String locale) {
        // Ignores the locale entirely, so it gives "title" for any locale, even null.
        return property;
    }
}
