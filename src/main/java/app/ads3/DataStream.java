/*
 * Marker interface with no methods; ClippedStream wraps one and implements it as well.
 */
package app.ads3;

public interface DataStream {
}
