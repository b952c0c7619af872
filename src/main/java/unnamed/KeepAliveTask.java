package unnamed;

import java.util.TimerTask;

/**
 * Keeps the video server connection from idling out: sends "keep-alive" on the open websocket.
 */
public class KeepAliveTask extends TimerTask {
    public final ConnectionManager manager;

    public KeepAliveTask(ConnectionManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        WebSocketConnection connection = manager.connection;
        // The task sends only while the connection is in state 3. With no connection, the tick
        // does nothing.
        if (connection != null && connection.state == 3) {
            try {
                connection.engine.send("keep-alive");
            } catch (Exception e) {
                // A failed send goes to the connection's failure path. An exception thrown out of
                // a TimerTask would stop its Timer.
                connection.reportFailure(e);
            }
        }
    }
}
