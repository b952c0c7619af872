package unnamed;

import android.os.Looper;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import lombok.SneakyThrows;

/**
 * Blocks the caller on a background task, with a bounded wait.
 */
public final class TaskUtils {

    public static final ExecutorService continuationExecutor = ExecutorFactory.create("awaitEvenIfOnMainThread task continuation executor");

    /**
     * Waits for the given task to complete and returns its result. This method
     * can also be called on the main thread, where the wait is shorter.
     *
     * @param task the task to be awaited
     * @param <T>  the type of the task result
     * @return the task result
     */
    @SneakyThrows
    public static <T> T await(BackgroundTask<T> task) {

        // The latch is released by the completion callback, which runs on continuationExecutor
        // rather than the waiting thread.
        final CountDownLatch latch = new CountDownLatch( 1 );

        // continue on a separate background thread.
        task.addOnCompleteListener( continuationExecutor, new CountDownCallback( latch, 2 ) );

        // timeout is shorter when on Main thread
        if (Looper.getMainLooper() == Looper.myLooper()) {
            // On the main thread the wait is 3 seconds instead of 4; after the wait the task state
            // decides the outcome.
            latch.await( 3, TimeUnit.SECONDS );
        } else {
            latch.await( 4, TimeUnit.SECONDS );
        }

        if (task.isSuccessful()) {
            return task.getResult();
        } else if (task.isCanceled()) {
            throw new CancellationException( "Task is already canceled" );
        } else if (task.isComplete()) {
            throw new IllegalStateException( task.getException() );
        } else {
            // Neither successful, canceled nor complete means the wait ran out.
            throw new TimeoutException();
        }
    }

}
