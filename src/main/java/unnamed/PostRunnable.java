/*
 * When run, delivers an ErrorResult with code 4 to the holder's callback, which must be a
 * ResultDispatcher.
 */
package unnamed;

public final class PostRunnable implements Runnable {
  public final ResultHolder holder;

  public PostRunnable(ResultHolder holder) {
    this.holder = holder;
  }

  @Override
  public final void run() {
    ((ResultDispatcher) holder.callback).deliver(new ErrorResult(4));
  }
}
