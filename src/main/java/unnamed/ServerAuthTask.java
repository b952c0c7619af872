package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells the session listeners (AppConfig.addListener) on the main thread that a session started
 * (a token was set) or ended; the application connects to or disconnects from the video server
 * on it.
 */
public class ServerAuthTask {
    public final AppConfig config;
    public final boolean newSession;

    public ServerAuthTask(AppConfig config, boolean newSession) {
        this.config = config;
        this.newSession = newSession;
    }

    public void execute() {
        // Posted to the main thread even when called from it, so listeners run after the current
        // work.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                List<AppConfig.SessionListener> listeners;
                // The copy is taken under the lock and the listeners run outside it. A listener
                // can therefore add or remove listeners without a ConcurrentModificationException.
                synchronized (AppConfig.listeners) {
                    listeners = new ArrayList<>(AppConfig.listeners);
                }
                for (AppConfig.SessionListener listener : listeners) {
                    listener.onChanged(newSession);
                }
            }
        });
    }
}
