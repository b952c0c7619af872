/*
 * Makes threads from the default factory, wrapping each task in a WrappedRunnable and giving every
 * thread the same name; a null name fails at construction.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class NamedThreadFactory implements ThreadFactory {
    public final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
    public final String threadName;

    public NamedThreadFactory(String name) {
        Preconditions.checkNotNull(name, "Name must not be null");
        this.threadName = name;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = defaultFactory.newThread(new WrappedRunnable(runnable, 3));
        thread.setName(threadName);
        return thread;
    }
}
