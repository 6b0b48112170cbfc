/*
 * Another empty marker interface that declares no methods.
 */
package requests.listeners;

public interface RequestListener {
}
