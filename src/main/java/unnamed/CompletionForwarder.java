/*
 * Calls callback.a() on every completion and ignores the task result.
 */
package unnamed;

public final class CompletionForwarder implements CompletionListener {
  public final com.google.firebase.messaging.c.a callback;

  public CompletionForwarder(com.google.firebase.messaging.c.a callback) {
    this.callback = callback;
  }

  @Override
  public final void onComplete(TaskResult task) {
    callback.a();
  }
}
