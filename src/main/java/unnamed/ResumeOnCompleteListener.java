/*
 * Bridges a Play services Task to a suspended computation: when the task completes, onComplete
 * resumes the held continuation with a failure or with the task's result.
 */
package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.CancellationException;

/**
 * Resumes the continuation with the task's result, its exception, or a CancellationException.
 */
public class ResumeOnCompleteListener<T> implements OnCompleteListener<T> {
    public final CancellableContinuationImpl<T> continuation;

    public ResumeOnCompleteListener(CancellableContinuationImpl<T> continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onComplete(Task<T> task) {
        Exception exception = task.getException();
        // The exception is checked before isCanceled, so a task that has an exception reports that
        // exception; a cancelled task without one gets a CancellationException, and getResult is
        // read only when neither applies.
        if (exception != null) {
            continuation.resumeWith(new Result.Failure(exception));
        } else if (task.isCanceled()) {
            continuation.resumeWith(new Result.Failure(new CancellationException("Task " + task + " was cancelled normally.")));
        } else {
            continuation.resumeWith(task.getResult());
        }
    }
}
