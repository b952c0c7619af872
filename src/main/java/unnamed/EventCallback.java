package unnamed;

/**
 * Handles the events of one class it was subscribed to.
 */
public interface EventCallback<T> {
  /**
   * Called with each event of the subscribed class.
   */
  void onEvent(T event);
}
