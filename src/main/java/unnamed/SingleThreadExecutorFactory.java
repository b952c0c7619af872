package unnamed;

import java.util.concurrent.Executors;

/**
 * Provides an Executor that can be used for scheduling on a single different thread.
 */
public final class SingleThreadExecutorFactory implements InstanceProvider
{
    /**
     * Holds the shared factory, created on first access to Holder.
     */
    public static final class Holder
    {
        public static final SingleThreadExecutorFactory INSTANCE = new SingleThreadExecutorFactory();
    }

    @Override
    public Object get() {
        // Each call builds a new single-thread executor, so separate callers never share a thread.
        return new ExecutorWrapper(Executors.newSingleThreadExecutor());
    }
}
