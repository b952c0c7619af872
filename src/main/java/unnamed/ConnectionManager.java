package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.net.URI;
import java.util.Set;
import java.util.Timer;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;
import java.util.regex.Matcher;

/**
 * The app's one connection to the video server: a websocket (wss when the REST scheme is https)
 * to the configured video server and port, kept up while the app is in front. WebSocketConnection
 * reports open and close here; on open it starts the local RTSP relay the live player reads from,
 * on close it reconnects with a growing delay while reconnectEnabled. Live screens register as
 * listeners: they hear when the stream becomes unavailable or available again.
 */
public class ConnectionManager implements WebSocketConnection.Listener {
    /**
     * Same numbers as WebSocketConnection's states (see ConnectionStates): 1 down, 2 connecting, 3
     * open.
     */
    public static final int STATE_DISCONNECTED = 1;
    public static final int STATE_CONNECTING = 2;
    public static final int STATE_CONNECTED = 3;
    // category of the chunks that carry talk audio to the camera
    public static final int AUDIO_CATEGORY = 1;

    /**
     * A live screen: told once its stream session is up, and whenever the stream becomes
     * unavailable (false) or available again (true).
     */
    public interface ConnectionListener {
        void onConnectionEstablished();

        void setStreamPaused(boolean streamAvailable);
    }

    private static ConnectionManager instance;

    /**
     * awaitConnected waits on connectedCondition under this lock; connect and disconnect change
     * their flags under it.
     */
    public final ReentrantLock lock = new ReentrantLock();
    public final Condition connectedCondition = lock.newCondition();
    public final Condition disconnectedCondition = lock.newCondition();
    /**
     * Copy-on-write, so screens can be added or removed from any thread while the notify loops
     * iterate.
     */
    public final Set<ConnectionListener> listeners = new CopyOnWriteArraySet<>();
    public Context context;
    public WebSocketConnection connection;
    public boolean connected;
    public boolean connecting;
    /**
     * Set by every connect and cleared only by disconnect.
     */
    public boolean shouldReconnect;
    public boolean reconnectEnabled;
    // seconds before the next reconnect; WebSocketConnection doubles it up to 15
    public int reconnectDelay = 1;
    public int state = STATE_DISCONNECTED;
    public String host;
    public Integer port;
    public boolean secure;
    public Timer keepAliveTimer;
    public Timer reconnectTimer;
    // the local RTSP relay the player connects to, and the encoder that tunnels it
    public SocketSession localServer;
    public FrameEncoder proxyHandler;
    public StreamSession session;
    public Handler mainHandler;

    /**
     * synchronized, so two threads never make two instances.
     */
    public static synchronized ConnectionManager getInstance() {
        if (instance == null) {
            instance = new ConnectionManager();
        }
        return instance;
    }

    /**
     * Connects to the video server from the settings (a login may have changed them), unless a
     * connection is open or being made.
     */
    public static void connect(Context context) {
        ConnectionManager manager = getInstance();
        // The application context is kept, not the activity, so the singleton holds no screen.
        manager.context = context.getApplicationContext();
        AppConfig.ServerConfig server;
        try {
            server = AppConfig.getInstance(context).getServerConfig(context);
        } catch (RuntimeException e) {
            // no usable server settings: nothing to connect to
            GreetingUtils.recordException(e);
            return;
        }
        // restScheme is a Boolean: null counts as not secure.
        manager.secure = server.restScheme != null && server.restScheme;
        manager.connect(server.videoServer, server.port);
    }

    public void connect(String host, Integer port) {
        lock.lock();
        try {
            // Host, port and shouldReconnect are stored even when the method returns early below.
            this.host = host;
            this.port = port;
            shouldReconnect = true;
            // An open or opening connection is never duplicated; a null host or port leaves
            // nothing to connect to.
            if (connected || connecting || host == null || port == null) {
                return;
            }
            connecting = true;
            state = STATE_CONNECTING;
        } finally {
            lock.unlock();
        }
        // connecting stays true until notifyConnectionState or a failure here clears it, which
        // turns away other connects meanwhile.
        try {
            URI uri = new URI(secure ? "wss" : "ws", null, host, port, "/", null, null);
            connection = new WebSocketConnection(uri, this);
            // State 1 is "unconnected" (see ConnectionStates).
            if (connection.state == 1) {
                // the connection could not even be set up
                connecting = false;
                state = STATE_DISCONNECTED;
            }
        } catch (Exception e) {
            GreetingUtils.recordException(e);
            connecting = false;
            state = STATE_DISCONNECTED;
        }
    }

    /** Closes the connection for good: no reconnect until connect is called again. */
    public static void disconnect() {
        ConnectionManager manager = getInstance();
        // The flags are cleared under the lock before closing, so the close that follows does not
        // reconnect.
        manager.lock.lock();
        try {
            manager.shouldReconnect = false;
            manager.reconnectEnabled = false;
            if (manager.reconnectTimer != null) {
                manager.reconnectTimer.cancel();
            }
            if (manager.keepAliveTimer != null) {
                manager.keepAliveTimer.cancel();
            }
        } finally {
            manager.lock.unlock();
        }
        WebSocketConnection connection = manager.connection;
        if (connection != null) {
            connection.close();
        }
        // Cleared even without a connection, so a later connect is not turned away.
        manager.connecting = false;
    }

    /** A socket error: the close that follows handles the reconnect. */
    public static void onSocketError() {
        ConnectionManager manager = getInstance();
        // Only connecting is cleared; connected and state are left for the close to change.
        manager.connecting = false;
    }

    public static void addListener(ConnectionListener listener) {
        getInstance().listeners.add(listener);
    }

    public static void removeListener(ConnectionListener listener) {
        getInstance().listeners.remove(listener);
    }

    /**
     * Ends the listener's stream session. With disconnect the video server connection is closed
     * too.
     */
    public static void stopSession(ConnectionListener listener, boolean disconnect) {
        ConnectionManager manager = getInstance();
        manager.listeners.remove(listener);
        StreamSession session = manager.session;
        // Cleared before the channel is closed, so sendAudio and bindSession stop using it.
        manager.session = null;
        WebSocketConnection connection = manager.connection;
        // The channel is closed only when the server granted one and the socket is open (state 3).
        if (session != null && manager.channelOf(session) > 0 && connection != null && connection.state == 3) {
            connection.closeChannel(session.channel);
        }
        if (disconnect) {
            disconnect();
        }
    }

    /** Waits up to timeoutMs for the connection to be open; true when it is. */
    public boolean awaitConnected(long timeoutMs) throws InterruptedException {
        lock.lock();
        try {
            // The remaining time carries across wakeups, so spurious wakeups never lengthen the
            // total wait; 15000 ms is 15,000,000,000 ns.
            long nanos = TimeUnit.MILLISECONDS.toNanos(timeoutMs);
            // Returns at once when already connected; with a timeout of 0 it otherwise returns
            // false without waiting.
            while (!connected) {
                if (nanos <= 0) {
                    return false;
                }
                nanos = connectedCondition.awaitNanos(nanos);
            }
            return true;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Makes the given camera the one the relay streams; the player then reads it from the local
     * relay. False when the connection is not open.
     */
    public boolean startSession(String cameraSerial) {
        lock.lock();
        try {
            if (!connected) {
                return false;
            }
            // A new session replaces any previous one.
            session = new StreamSession(cameraSerial);
            bindSession();
            return true;
        } finally {
            lock.unlock();
        }
    }

    /** Has the relay ask the server for the current session's camera, with the user's token. */
    public void bindSession() {
        FrameEncoder encoder = proxyHandler;
        StreamSession current = session;
        if (encoder != null && current != null) {
            // The relay is pointed at the camera by serial; channelOf later matches the grant by
            // this label.
            encoder.label = current.cameraSerial;
            // Without a context (connect never ran) no token is set.
            encoder.cameraToken = context != null ? AppConfig.getInstance(context).getAuthToken() : null;
        }
    }

    /** Sends talk audio to the camera of the current session, when there is one. */
    public void sendAudio(byte[] data, int length) {
        WebSocketConnection connection = this.connection;
        StreamSession session = this.session;
        // Talk audio is dropped when there is no session or the socket is not open (state 3).
        if (connection == null || session == null || connection.state != 3) {
            return;
        }
        // Offset 0 and length let a reused buffer be sent in part.
        connection.sendChunk(channelOf(session), null, AUDIO_CATEGORY, data, 0, length);
    }

    /** The channel the server granted the session's stream: the relay learns it from the grant. */
    public int channelOf(StreamSession session) {
        FrameEncoder encoder = proxyHandler;
        // A positive channel, once stored, is kept without asking the encoder again. The label
        // check keeps another camera's grant from being taken.
        if (session.channel <= 0 && encoder != null && session.cameraSerial.equals(encoder.label)) {
            session.channel = encoder.sessionId;
        }
        return session.channel;
    }

    /**
     * The relay passed the server's description (SDP) of the camera's granted stream: the session
     * keeps the frame size it gives ({width, height}) and the listeners hear that the stream is up.
     */
    public void onStreamDescribed(String cameraSerial, String sdp) {
        StreamSession current = session;
        // A description for any camera other than the current session's is ignored, e.g. one
        // arriving after a switch.
        if (current == null || !current.cameraSerial.equals(cameraSerial)) {
            return;
        }
        Matcher frameSize = RtspPatterns.FRAME_SIZE.matcher(sdp);
        // With no frame size in the SDP the earlier dimensions stay.
        if (frameSize.find()) {
            // A match of 1280 and 720 gives {1280, 720}.
            current.videoDimensions = new int[]{Integer.parseInt(frameSize.group(1)), Integer.parseInt(frameSize.group(2))};
        }
        for (final ConnectionListener listener : listeners) {
            // Listeners run on the main thread, whatever thread reports the description.
            mainHandler().post(new Runnable() {
                @Override
                public void run() {
                    listener.onConnectionEstablished();
                }
            });
        }
    }

    /**
     * Called under the lock by WebSocketConnection when the connection opens (true) or drops
     * (false); the listeners hear it on the main thread.
     */
    public void notifyConnectionState(final boolean isConnected) {
        // Cleared either way, so a connect can start after a drop.
        connecting = false;
        state = isConnected ? STATE_CONNECTED : STATE_DISCONNECTED;
        if (isConnected) {
            // a new relay was made on open: it streams the session that was already running
            bindSession();
        }
        for (final ConnectionListener listener : listeners) {
            mainHandler().post(new Runnable() {
                @Override
                public void run() {
                    // The connection state is passed as streamAvailable: a drop pauses the stream
                    // (false), an open resumes it (true).
                    listener.setStreamPaused(isConnected);
                }
            });
        }
    }

    /** The main thread's handler, made on first use. */
    private Handler mainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }
}
