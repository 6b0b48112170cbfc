/*
 * Callback that takes one untyped input and returns nothing.
 */
package app.ads3;

public interface Consumer {
    void accept(Object input);
}
