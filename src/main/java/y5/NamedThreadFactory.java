package y5;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Thread factory that tags threads with a name.
 */
public final class NamedThreadFactory implements ThreadFactory {

    /**
     * The default factory makes non-daemon threads of normal priority. setName then replaces the
     * name it generates.
     */
    public final ThreadFactory b = Executors.defaultThreadFactory();
    public final String a;


    @Override
    public final Thread newThread(Runnable r) {
        // Each task is wrapped in a kind-0 TaskDispatcher, which resets the thread's priority before running
        // it. Every thread gets the same name.
        Thread thread = this.b.newThread(new TaskDispatcher(r));
        thread.setName(this.a);
        return thread;
    }

    public NamedThreadFactory(String threadName) {
        this.a = threadName;
    }
}
