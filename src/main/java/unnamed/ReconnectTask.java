package unnamed;

import java.util.TimerTask;

/**
 * Connects the video server connection again after it dropped, to the same host and port, if a
 * reconnect is still wanted.
 */
public class ReconnectTask extends TimerTask {
    public final ConnectionManager manager;

    public ReconnectTask(ConnectionManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        // Both flags are read when the timer fires, not when it was scheduled, so clearing either
        // one before then drops the reconnect.
        if (manager.shouldReconnect && manager.reconnectEnabled) {
            manager.connect(manager.host, manager.port);
        }
    }
}
