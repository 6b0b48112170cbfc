/*
 * An empty marker interface with no methods to implement.
 */
package client;

public interface RequestListener {
}
