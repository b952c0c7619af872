/*
 * Wraps a Dispatcher and a key as a Callable so that an executor can run Dispatcher.dispatch for
 * that key; the result is always null.
 */
package unnamed;

import java.util.concurrent.Callable;

public class DispatchTask implements Callable {
    public final Dispatcher dispatcher;
    public final String key;

    public DispatchTask(Dispatcher dispatcher, String key) {
        this.dispatcher = dispatcher;
        this.key = key;
    }

    @Override
    public Object call() {
        Dispatcher.dispatch(dispatcher, key);
        return null;
    }
}
