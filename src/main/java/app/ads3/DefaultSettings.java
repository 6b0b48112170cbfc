/*
 * Adds nothing to BaseSettings; all behaviour is inherited.
 */
package app.ads3;

public final class DefaultSettings extends BaseSettings {
}
