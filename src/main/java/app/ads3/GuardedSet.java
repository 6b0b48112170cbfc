/*
 * ListenerSet over a given Set that adds an enabled flag annotated as guarded by this object's
 * lock.
 */
package app.ads3;

import java.util.Set;

import javax.annotation.concurrent.GuardedBy;

public final class GuardedSet extends ListenerSet {
    @GuardedBy("this")
    public boolean enabled;

    public GuardedSet(Set set) {
        super(set);
    }
}
