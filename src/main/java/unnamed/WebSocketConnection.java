package unnamed;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.ByteBuffer;
import java.util.Map;
import java.util.Timer;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.SSLContext;

/**
 * WebSocket client that numbers outgoing packets, routes replies by sequence id and other packets
 * by channel.
 */
public class WebSocketConnection extends WebSocketClientBase {

    public interface ResponseHandler {
        void handle(Packet response);
    }

    public interface Listener {
    }

    /**
     * Shared counter for outgoing packet sequence ids; starts at 1 so that a responseTo of 0 means
     * "not a reply".
     */
    public AtomicInteger sequence = new AtomicInteger( 1 );

    public Map<Integer, CountDownLatch> pendingLatches = new ConcurrentHashMap<>();

    public Map<Integer, Packet> responses = new ConcurrentHashMap<>();

    public Map<Integer, ResponseHandler> handlers = new ConcurrentHashMap<>();

    /**
     * Counted down on open, close or failed setup, so waiters never block past any of these
     * outcomes.
     */
    public CountDownLatch openLatch = new CountDownLatch( 1 );

    private static final int UNCONNECTED = 1;
    private static final int CONNECTING = 2;
    private static final int OPEN = 3;

    public int state = UNCONNECTED;

    public Listener listener = null;

    public WebSocketConnection(URI serverUri, Listener listener) {
        super( serverUri, new DraftSocketFactory(), null, 10_000 );
        this.listener = listener;

        // For wss the TLS socket factory is built once and cached in AppConfig for later
        // connections.
        boolean success = true;
        if (serverUri.getScheme().equalsIgnoreCase( "wss" )) {
            try {
                if (AppConfig.sslSocketFactory == null) {
                    SSLContext ctx = SSLContext.getInstance( "TLS" );

                    if (AppConfig.useTrustManagers) {
                        ctx.init( null, AppConfig.trustManagers, null );
                    } else {
                        ctx.init( null, null, null );
                    }

                    AppConfig.sslSocketFactory = ctx.getSocketFactory();
                }
                Socket sslSocket = AppConfig.sslSocketFactory.createSocket();
                if (this.socket != null) {
                    throw new IllegalStateException( "socket has already been set" );
                }
                this.socket = sslSocket;
            } catch (Exception e) {
                success = false;
            }
        }

        if (success) {
            state = CONNECTING;
            // Each instance can start its connect thread only once.
            if (connectThread != null) {
                throw new IllegalStateException( "WebSocketClient objects are not reuseable" );
            }
            (connectThread = new Thread( this )).start();
        } else {
            // Setup failed: release open waiters at once and stay unconnected.
            openLatch.countDown();
            state = UNCONNECTED;
        }

    }

    @Override
    public void onMessage(String message) {
        // do nothing
    }

    @Override
    public void onError(Exception ex) {
        if (listener != null) {
            ConnectionManager.onSocketError();
        }
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        state = UNCONNECTED;
        openLatch.countDown();
        // no reply comes over a closed link: release every request still waiting for one
        for (CountDownLatch latch : pendingLatches.values()) {
            latch.countDown();
        }

        // The listener is expected to be the ConnectionManager; all shared state is changed under
        // its lock. A connection the manager has already replaced leaves the new one's state and
        // relay alone.
        Listener listener = this.listener;
        if (listener != null && ((ConnectionManager) listener).connection == this) {
            ConnectionManager manager = (ConnectionManager) listener;
            manager.lock.lock();
            try {
                if (manager.connected) {
                    manager.connected = false;
                    manager.disconnectedCondition.signalAll();
                    manager.notifyConnectionState( false );
                }
                Timer keepAliveTimer = manager.keepAliveTimer;
                if (keepAliveTimer != null) {
                    keepAliveTimer.cancel();
                }
                Timer reconnectTimer = manager.reconnectTimer;
                if (reconnectTimer != null) {
                    reconnectTimer.cancel();
                }
                SocketSession server = manager.localServer;
                if (server != null) {
                    try {
                        server.stopped = true;
                        server.closed = true;
                        ServerSocket serverSocket = server.serverSocket;
                        if (serverSocket != null) {
                            serverSocket.close();
                        }
                    } catch (IOException e) {
                    }
                    // Connections are closed even if closing the server socket threw.
                    for (SocketClient connection : manager.localServer.clients) {
                        connection.close();
                    }
                }
                // reconnect with a doubling delay, capped at 15 seconds
                if (manager.reconnectEnabled) {
                    (manager.reconnectTimer = new Timer()).schedule( new ReconnectTask( manager ), manager.reconnectDelay * 1000 );
                    // Delay goes 1, 2, 4, 8, 15 seconds: doubled after each schedule and capped at
                    // 15.
                    if ((manager.reconnectDelay *= 2) > 15) {
                        manager.reconnectDelay = 15;
                    }
                }
            } finally {
                manager.lock.unlock();
            }
        }
    }

    @Override
    public void onOpen(HandshakeData serverHandshake) {
        // The greeting is sent before state becomes OPEN and waiters are released.
        engine.send("hello");
        state = OPEN;
        openLatch.countDown();

        Listener listener = this.listener;
        if (listener != null) {
            ConnectionManager manager = (ConnectionManager) listener;
            Timer reconnectTimer = manager.reconnectTimer;
            if (reconnectTimer != null) {
                reconnectTimer.cancel();
            }
            (manager.keepAliveTimer = new Timer()).schedule( new KeepAliveTask( manager ), 45000L, 45000L );
            // A successful open resets the backoff so the next drop retries after 1 second.
            manager.reconnectDelay = 1;
            manager.reconnectEnabled = true;
            manager.proxyHandler = new FrameEncoder( this, manager.session != null ? manager.session.cameraSerial : null );
            // A fresh local server on port 4554 is created on every open.
            manager.localServer = new SocketSession( null, 4554, new LocalServerConfig(), manager.proxyHandler );
            manager.lock.lock();
            try {
                if (!manager.connected) {
                    manager.connected = true;
                    manager.connectedCondition.signalAll();
                    manager.notifyConnectionState( true );
                }
            } finally {
                manager.lock.unlock();
            }
        }
    }

    @Override
    public void onBinaryMessage(ByteBuffer bytes) {
        int length = bytes.remaining();
        byte data[] = new byte[length];
        bytes.get( data );

        try {
            Packet packet = Packet.from( data, 0, length );

            // replies carry the sequence id of a pending request, other packets go to their channel's handler
            if (packet.responseTo > 0) {
                CountDownLatch latch = pendingLatches.get( packet.responseTo );
                if (latch != null) {
                    responses.put( packet.responseTo, packet );
                    latch.countDown();
                }
            } else if (packet.channel > 0) {
                ResponseHandler handler = handlers.get( packet.channel );
                if (handler != null) {
                    handler.handle(packet);
                }
            }
        } catch (IOException ioe) {
            // malformed packets are ignored
        }
    }

    /**
     * Notify the server that we're done with a channel.
     * @param channel the channel to close
     */
    public void closeChannel(int channel) {
        // Consumes a sequence id even though no reply is awaited.
        int seqId = sequence.getAndIncrement();

        Packet packet = new Packet();
        packet.type = 4;
        packet.channel = channel;
        packet.sequence = seqId;

        try {
            byte bytes[] = packet.toBytes();
            engine.send(bytes);

        } catch (Exception uee) {
            String.format("closing channel %d failed", channel);
        }

        // The handler is removed even when sending failed.
        handlers.remove( channel );
    }

    // fowards an exception to analytics
    public void reportFailure(Exception e) {
        Analytics.getInstance().setCustomKey( "is_closing", String.valueOf(engine.isClosing()) );
        Analytics.getInstance().setCustomKey( "is_open",    String.valueOf(engine.isOpen()) );
        Analytics.getInstance().setCustomKey( "is_closed",  String.valueOf(engine.isClosed()) );
        Analytics.getInstance().setCustomKey("is_connecting", String.valueOf(engine.isConnecting()) );
        GreetingUtils.recordException( e );
    }

    /**
     * Attaches a response handler for the given channel id.
     * @param channel a channel id to monitor
     * @param handler a response handler
     */
    public void registerHandler(int channel, ResponseHandler handler) {
        handlers.put( channel, handler );
    }

    /**
     * Stops routing the given channel's packets.
     * @param channel a channel id no longer monitored
     */
    public void unregisterHandler(int channel) {
        handlers.remove( channel );
    }

    /**
     * Sends a payload to the server without waiting for a reply.
     * @param key the channel key, also used as the packet's sequence number.
     * @param payload the payload to send
     */
    public void sendPayload(int key, byte[] payload) {
        // The counter still advances, but the packet uses the caller's key as its sequence.
        sequence.getAndIncrement();

        int length = payload.length;
        // The payload is copied so later changes by the caller do not alter the packet.
        byte[] buf = new byte[length];
        System.arraycopy( payload, 0, buf, 0, length );

        Packet packet = new Packet();
        packet.type = 5;
        packet.channel = key;
        packet.sequence = key;
        packet.payload = buf;

        try {
            engine.send( packet.toBytes() );
        }  catch (Exception e) {
            reportFailure( e );
        }
    }

    /**
     * Sends a chunk up to the server over the specified channel.
     * @param channel the channel to send the chunk
     * @param channelToken not sent; the packet's token is always null.
     * @param category the chunked payload category.
     * @param chunk a chunk of binary data
     * @param offset the offset inside the chunk data to new chunked payload
     * @param length the length of the chunk to copy
     */
    public void sendChunk(int channel, String channelToken, int category, byte[] chunk, int offset, int length) {
        int sequenceID = sequence.getAndIncrement();

        Packet packet = new Packet();
        packet.type = 7;
        packet.channel = channel;
        packet.sequence = sequenceID;
        packet.token = null;
        packet.category = category;

        int trimmedLen = length;
        byte[] subbuf = new byte[trimmedLen];
        // Copies length bytes from offset; the range must lie inside chunk.
        System.arraycopy( chunk, offset, subbuf, 0, trimmedLen );
        packet.payload = subbuf;

        byte[] payload = packet.toBytes();

        // Paces sending before each chunk goes out.
        limiter.throttle(1000L);

        try {
            engine.send( payload );
        } catch (Exception ice) {
            reportFailure( ice );
        }
    }

    public FrameRateLimiter.Throttle limiter = new FrameRateLimiter.Throttle();

}
