/*
 * Abstract formatter that maps a property and a locale to a string, with three shared static
 * formatter instances.
 */
package app.ads3;

public abstract class NameFormatter {
    public static final PrimaryFormatter first = new PrimaryFormatter();
    public static final SecondaryFormatter second = new SecondaryFormatter();
    public static final TertiaryFormatter third = new TertiaryFormatter();

    public abstract String format(String property, String locale);
}
