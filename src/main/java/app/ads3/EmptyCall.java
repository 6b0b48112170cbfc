/*
 * A single shared Callable whose call() returns null, for work that has no result.
 */
package app.ads3;

import java.util.concurrent.Callable;

/** Does nothing. */
public final class EmptyCall implements Callable<Object> {
    public static final EmptyCall INSTANCE = new EmptyCall();

    @Override
    public Object call() {
        return null;
    }
}
