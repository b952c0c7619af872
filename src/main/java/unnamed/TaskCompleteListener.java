package unnamed;

/**
 * Receives the finished task, whatever its outcome.
 */
public interface TaskCompleteListener<TResult> {
   void onComplete(Task2<TResult> task);
}
