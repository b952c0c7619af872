/*
 * Wraps a Runnable so it can be used where a Callable is needed: call runs the task once and
 * returns null, without using the worker.
 */
package unnamed;

import java.util.concurrent.Callable;

/**
 * Runs a task on the given worker's thread.
 */
public class WorkerTask implements Callable<Void> {
    public final BackgroundWorker worker;
    public final Runnable task;

    public WorkerTask(BackgroundWorker worker, Runnable task) {
        this.worker = worker;
        this.task = task;
    }

    @Override
    public Void call() {
        task.run();
        return null;
    }
}
