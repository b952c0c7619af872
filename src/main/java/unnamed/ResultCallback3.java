/*
 * Listener with one method, onComplete, that receives the Task when called.
 */
package unnamed;

public interface ResultCallback3<TResult> {

  void onComplete(Task task);
}
