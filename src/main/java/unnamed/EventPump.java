package unnamed;

import java.util.Objects;

public class EventPump implements Runnable {
  public final EventDispatcher dispatcher;

  public EventPump(EventDispatcher eventDispatcher) {
    this.dispatcher = eventDispatcher;
  }

  @Override
  public void run() {
    EventDispatcher dispatcher = this.dispatcher;
    Objects.requireNonNull(dispatcher);

    // handles queued events until the thread is interrupted, which restores its flag and ends
    while (true) {
      try {
        dispatcher.dispatch((EventDispatcher.Event) dispatcher.queue.remove());
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
        return;
      }
    }
  }
}
