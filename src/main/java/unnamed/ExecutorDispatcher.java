/*
 * Dispatcher that wraps each Task2 in a DispatchTask and hands it to the executor, so it runs on
 * whatever thread that executor picks; the registry and scheduler stay reachable through the
 * dispatcher passed along.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorDispatcher
    implements Dispatcher
{

    public ExecutorDispatcher(Executor executor, CallbackRegistry callbackRegistry, Scheduler scheduler)
    {
        this.executor = executor;
        callbacks = callbackRegistry;
        this.scheduler = scheduler;
    }

    @Override
    public final void dispatch(Task2 task2)
    {
        executor.execute(new DispatchTask(this, task2, 9, null));
    }

    public final Executor executor;
    public final CallbackRegistry callbacks;
    public final Scheduler scheduler;
}
