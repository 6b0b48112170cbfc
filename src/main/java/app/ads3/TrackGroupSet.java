/*
 * A class with no fields or methods, so its instances carry no state.
 */
package app.ads3;

public final class TrackGroupSet {
}
