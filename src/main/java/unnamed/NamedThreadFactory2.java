/*
 * Creates threads through the default factory and gives each a name built from a prefix and a
 * counter.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A thread factory that names threads with a prefix and a running counter.
 */
public class NamedThreadFactory2 implements ThreadFactory {
    public final AtomicInteger threadCount = new AtomicInteger();
    public final ThreadFactory delegate = Executors.defaultThreadFactory();
    public final String namePrefix;

    public NamedThreadFactory2(final String namePrefix) {
        this.namePrefix = namePrefix;
    }

    @Override
    public final Thread newThread(final Runnable runnable) {
        // The task is wrapped in a RunnableWrapper before the default factory creates the thread.
        Thread thread = delegate.newThread(new RunnableWrapper(runnable, 3));
        // The counter starts at 0 and is atomic, so concurrent calls get distinct names such as
        // prefix[0], prefix[1].
        thread.setName(namePrefix + "[" + threadCount.getAndIncrement() + "]");
        return thread;
    }
}
