/*
 * Single-method callback: execute takes no arguments and returns nothing.
 */
package app.ads3;

public interface Executable {
    void execute();
}
