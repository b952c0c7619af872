package unnamed;

import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Shuts down an {@link ExecutorService}, forcing an immediate shutdown if it does not terminate
 * within the timeout or the wait is interrupted.
 */
public class ExecutorShutdownTask extends BaseTask
{
    public final String name;
    public final ExecutorService executor;
    public final long timeoutMillis;
    public final TimeUnit timeUnit;

    public ExecutorShutdownTask(
            String name, ExecutorService executor, long timeoutMillis, TimeUnit timeUnit)
    {
        this.name = name;
        this.executor = executor;
        this.timeoutMillis = timeoutMillis;
        this.timeUnit = timeUnit;
    }

    /**
     * Stops new tasks, waits up to the timeout, then interrupts running ones if they have not
     * finished.
     */
    @Override
    public void shutdown()
    {
        try
        {
            executor.shutdown();
            // The timeout value is read in timeUnit, whatever the field name says.
            if(!executor.awaitTermination(timeoutMillis, timeUnit))
                executor.shutdownNow();
        }
        catch(InterruptedException e)
        {
            String.format(Locale.US, "Interrupted while waiting for %s to shut down. Requesting immediate shutdown.", name);
            executor.shutdownNow();
        }
    }
}
