package app.ads3;

/** The most specific name of a localized property: the property with the whole locale, "title_es_AR". */
public final class PrimaryFormatter extends NameFormatter {
    @Override
    public String format(String property, String locale) {
        // A hyphen becomes an underscore, so "es-AR" and "es_AR" both give "title_es_AR".
        return property + "_" + locale.replace('-', '_');
    }
}
