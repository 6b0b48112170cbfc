package app.ads3;

/** The name of a localized property for the locale's language only: "title_es" for "es_AR". */
public final class SecondaryFormatter extends NameFormatter {
    @Override
    public String format(String property, String locale) {
        // Cuts at the first '-' or '_', so "es-AR" gives "es" and a bare "es" stays "es".
        String language = locale.split("[-_]", 2)[0];
        return property + "_" + language;
    }
}
