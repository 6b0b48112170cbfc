/*
 * An interface with no methods, so implementing it adds no obligations.
 */
package app.ads3;

public interface StreamListener {
}
