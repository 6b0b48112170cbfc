package app.ads3;

/** The settings of a configured ad. */
public class Settings {
}
