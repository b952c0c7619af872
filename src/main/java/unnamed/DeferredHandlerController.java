/*
 * Builds three callback objects bound to itself at construction and lazily creates a handler on
 * the main looper once initialized. onInitialize reports false.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class DeferredHandlerController
    extends InitializableTask {

  public boolean isFirstRun = true;

  public final StartCallback startCallback;
  public final StopCallback stopCallback;
  public final IdleCallback idleCallback;
  public Handler mainHandler;

  public DeferredHandlerController(final Host2 host) {
    super(host);

    startCallback = new StartCallback(this);
    stopCallback = new StopCallback(this);
    idleCallback = new IdleCallback(this);
  }

  @Override
  public final boolean onInitialize() {
    return false;
  }

  public final void initHandler() {
    // checkInitialized runs before any handler is created.
    checkInitialized();
    if (mainHandler != null) {
      // handler already initiated
      return;
    }

    // Repeated calls keep the first handler.
    Looper mainLooper = Looper.getMainLooper();
    mainHandler = new MainThreadHandler(mainLooper);
  }
}
