/*
 * Takes an index at construction but declares no fields or methods.
 */
package app.ads3;

public final class IndexedCallback {
    public IndexedCallback(int index) {
    }
}
