/*
 * Supplies system clocks and Looper-bound handlers: elapsedRealtime keeps counting through deep
 * sleep, uptimeMillis stops during it, and createHandler wraps a new Handler in an EventBridge.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public final class ClockHandlerFactory implements ClockSource {
    @Override
    public final long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    @Override
    public final EventBridge createHandler(Looper looper, Handler.Callback callback) {
        return new EventBridge(new Handler(looper, callback));
    }

    @Override
    public final long uptimeMillis() {
        return SystemClock.uptimeMillis();
    }
}
