/*
 * Single-method interface declaring a no-argument release operation.
 */
package app.ads3;

public interface Releasable {
    void release();
}
