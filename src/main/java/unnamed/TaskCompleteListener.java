/*
 * Callback that receives a Task once it completes, typed by its result.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

public interface TaskCompleteListener<TResult> {
   void onComplete(Task<TResult> task);
}
