package app.ads3;

/** Base of the ads settings types. */
public class BaseSettings {
}
