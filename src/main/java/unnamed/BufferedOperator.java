package unnamed;

import rx.Scheduler;

/**
 * Both constructors drop the key selector and pass the base a scheduler (null if none is given)
 * and 12.
 */
public class BufferedOperator<T, K> extends BufferedBase {
  public BufferedOperator(KeySelector<T, K> keySelector) {
    super(null, 12);
  }

  public BufferedOperator(KeySelector<T, K> keySelector, Scheduler scheduler) {
    super(scheduler, 12);
  }
}
