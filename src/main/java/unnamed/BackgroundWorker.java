package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Runs the crash reporter's file work in order, one task at a time, on a daemon thread.
 */
public class BackgroundWorker {
    public final ExecutorService executor;

    public BackgroundWorker() {
        // A single thread, so tasks run strictly in the order they were submitted and never
        // overlap.
        executor = Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, "crash-reporting-worker");
            // A daemon thread, so queued or running tasks do not keep the process alive at exit.
            thread.setDaemon(true);
            return thread;
        });
    }

    public <T> Future<T> submit(Callable<T> task) {
        return executor.submit(task);
    }
}
