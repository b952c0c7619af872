package unnamed;

import java.net.ServerSocket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The local RTSP relay server the live player connects to (rtsp://localhost:port). Its
 * AcceptThread, started here, binds the port and makes a SocketClient of every connection, all
 * sharing listener (the FrameEncoder that tunnels them over the video server connection).
 * Setting stopped and closing serverSocket ends it; closed marks it done.
 */
public class SocketSession {
    public final String host;
    public final int port;
    public final LocalServerConfig config;
    public final SocketClient.SocketListener listener;
    // receives the server's events; the accept thread requires one
    public final Object handler;
    /**
     * Copy-on-write lets clients be iterated while other threads add or remove connections.
     */
    public final List<SocketClient> clients = new CopyOnWriteArrayList<>();
    public volatile ServerSocket serverSocket;
    public volatile boolean errorNotified;
    public volatile boolean stopped;
    public volatile boolean closed;
    public final AcceptThread acceptThread;

    public SocketSession(String host, int port, LocalServerConfig config, SocketClient.SocketListener listener) {
        this.host = host;
        this.port = port;
        this.config = config;
        this.listener = listener;
        // handler is always the listener itself, so the accept thread is never without one.
        this.handler = listener;
        acceptThread = new AcceptThread(this);
        // As a daemon, a thread still blocked in accept does not keep the process alive.
        acceptThread.setDaemon(true);
        // The thread starts from the constructor, after every final field, acceptThread included,
        // has been set.
        acceptThread.start();
    }
}
