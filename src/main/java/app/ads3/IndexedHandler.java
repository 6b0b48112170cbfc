/*
 * Accepts an index in its constructor and declares no fields or methods.
 */
package app.ads3;

public final class IndexedHandler {
    public IndexedHandler(int index) {
    }
}
