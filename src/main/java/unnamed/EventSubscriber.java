package unnamed;

import java.util.concurrent.Executor;

/**
 * Registers handlers for events of a given class.
 */
public interface EventSubscriber {

  /**
   * Registers the {@code plugin} to receive events of the given class.
   *
   * @param eventClass the class of the event
   * @param plugin the subscriber of the event
   * @param <T> type of the event
   */
  <T> void subscribe(Class<T> eventClass, EventCallback<? super T> plugin);

  /**
   * Registers the {@code plugin} to receive events of the given class on the given executor.
   *
   * @param eventClass the class of the event
   * @param jobExecutor executor on which the event should be handled
   * @param plugin the subscriber of the event
   * @param <T> type of the event
   */
  <T> void subscribe(Class<T> eventClass, Executor jobExecutor, EventCallback<? super T> plugin);
}
