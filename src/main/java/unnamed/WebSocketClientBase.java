/*
 * Connects to a websocket server through OkHttp and turns OkHttp's callbacks into the subclass's
 * onOpen, onMessage, onBinaryMessage, onError and onClose. run builds a client from ApiResponse's
 * shared OkHttp client, opens the socket and stores it in engine. The callbacks and close move
 * engine's volatile readyState through NOT_YET_CONNECTED, OPEN, CLOSING and CLOSED, and engine's
 * send methods work only in OPEN. close may be called before, during or after the connect, and the
 * state it leaves tells a late onOpen to cancel the socket.
 */
package unnamed;

import java.net.Socket;
import java.net.URI;
import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

/**
 * A websocket client on OkHttp's websocket: run (on connectThread) opens the connection to uri,
 * and the subclass hears onOpen, onMessage (text), onBinaryMessage, onError and onClose. engine
 * sends and tells the connection's state. A TLS socket set in socket before run means wss with
 * AppConfig's socket factory.
 */
public abstract class WebSocketClientBase implements Runnable {
    public final URI uri;
    public final DraftSocketFactory draft;
    public final Map<String, String> headers;
    public final int connectTimeout;
    /**
     * Only its type is read: an SSLSocket here makes run install AppConfig's TLS setup.
     */
    public Socket socket;
    public Thread connectThread;
    public final Engine engine = new Engine();

    /** The open websocket as the client uses it: sends, and its state. */
    public static class Engine {
        private static final int NOT_YET_CONNECTED = 0;
        private static final int OPEN = 1;
        private static final int CLOSING = 2;
        private static final int CLOSED = 3;

        public volatile WebSocket webSocket;
        /**
         * Volatile because OkHttp's callback thread writes it while callers of send and close read
         * and write it from other threads.
         */
        public volatile int readyState = NOT_YET_CONNECTED;

        public void send(String text) {
            WebSocket ws = webSocket;
            // Throws rather than failing silently; ws.send returns false once OkHttp will no
            // longer enqueue a message, for example after closing began.
            if (ws == null || readyState != OPEN || !ws.send(text)) {
                throw new IllegalStateException("websocket not open");
            }
        }

        public void send(byte[] bytes) {
            WebSocket ws = webSocket;
            if (ws == null || readyState != OPEN || !ws.send(ByteString.of(bytes))) {
                throw new IllegalStateException("websocket not open");
            }
        }

        public boolean isConnecting() {
            return readyState == NOT_YET_CONNECTED;
        }

        public boolean isOpen() {
            return readyState == OPEN;
        }

        public boolean isClosing() {
            return readyState == CLOSING;
        }

        public boolean isClosed() {
            return readyState == CLOSED;
        }
    }

    /**
     * The server's handshake answer: its headers, and its status line as the name.
     */
    public static class ResponseHandshake implements HandshakeData {
        public final int status;
        public final String statusMessage;
        public final okhttp3.Headers headers;

        public ResponseHandshake(Response response) {
            status = response.code();
            statusMessage = response.message();
            headers = response.headers();
        }

        @Override
        public String getName() {
            // For example "101 Switching Protocols".
            return status + " " + statusMessage;
        }

        @Override
        public boolean contains(String key) {
            // OkHttp's header lookup ignores case, so any spelling of a header name matches.
            return headers.get(key) != null;
        }

        @Override
        public String getValue(String key) {
            String value = headers.get(key);
            // A missing header reads as an empty string, never null.
            return value != null ? value : "";
        }

        @Override
        public Iterator<String> keys() {
            return headers.names().iterator();
        }

        @Override
        public byte[] getBytes() {
            // a websocket handshake answer has no body
            return new byte[0];
        }
    }

    public WebSocketClientBase(URI uri, DraftSocketFactory draft, Map<String, String> headers, int connectTimeout) {
        this.uri = uri;
        this.draft = draft;
        this.headers = headers;
        this.connectTimeout = connectTimeout;
    }

    public abstract void onOpen(HandshakeData handshake);

    public abstract void onMessage(String message);

    public abstract void onBinaryMessage(ByteBuffer bytes);

    public abstract void onError(Exception ex);

    public abstract void onClose(int code, String reason, boolean remote);

    @Override
    public void run() {
        // A read timeout of 0 turns the timeout off, so a quiet socket is not dropped between
        // messages; connectTimeout is in milliseconds.
        OkHttpClient.Builder builder = ApiResponse.getHttpClient().newBuilder()
                .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(0, TimeUnit.MILLISECONDS);
        if (socket instanceof SSLSocket && AppConfig.sslSocketFactory != null) {
            X509TrustManager trustManager = null;
            // The last X509TrustManager in the list wins. OkHttp needs one paired with the
            // factory, so when none is found the client keeps its default TLS setup.
            for (TrustManager manager : AppConfig.trustManagers) {
                if (manager instanceof X509TrustManager) {
                    trustManager = (X509TrustManager) manager;
                }
            }
            if (trustManager != null) {
                builder.sslSocketFactory(AppConfig.sslSocketFactory, trustManager);
            }
        }
        // OkHttp names websocket URLs by their http scheme
        String url = uri.toString().replaceFirst("^ws:", "http:").replaceFirst("^wss:", "https:");
        Request.Builder request = new Request.Builder().url(url);
        // A null header map means no extra headers are added.
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                request.addHeader(header.getKey(), header.getValue());
            }
        }
        engine.webSocket = builder.build().newWebSocket(request.build(), new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                // close moves NOT_YET_CONNECTED to CLOSING, and this check catches that when the
                // handshake completes afterwards, for example when close ran before run.
                if (engine.readyState != Engine.NOT_YET_CONNECTED) {
                    // closed while connecting: it never opens, and onClose follows the cancel
                    webSocket.cancel();
                    return;
                }
                engine.readyState = Engine.OPEN;
                WebSocketClientBase.this.onOpen(new ResponseHandshake(response));
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                WebSocketClientBase.this.onMessage(text);
            }

            @Override
            public void onMessage(WebSocket webSocket, ByteString bytes) {
                onBinaryMessage(bytes.asByteBuffer());
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                // Answers the server's close frame with the same code and reason, so OkHttp can
                // finish the closing handshake and call onClosed.
                engine.readyState = Engine.CLOSING;
                webSocket.close(code, reason);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                engine.readyState = Engine.CLOSED;
                // remote is passed as true even when the close began on this side.
                onClose(code, reason, true);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                engine.readyState = Engine.CLOSED;
                onError(t instanceof Exception ? (Exception) t : new Exception(t));
                // 1006 is the websocket code for a connection that ended without a close frame.
                // reason is null when the throwable has no message, and onError always comes
                // before onClose.
                onClose(1006, t.getMessage(), true);
            }
        });
    }

    /**
     * Closes the connection normally; onClose follows once the server answers. A connection still
     * connecting is cancelled: it never opens, and onClose follows.
     */
    public void close() {
        WebSocket ws = engine.webSocket;
        // Before the handshake no close frame can be sent, so the socket is cancelled. If run has
        // not been called yet, ws is null and only the state changes; run's onOpen then cancels
        // the socket later.
        if (engine.readyState == Engine.NOT_YET_CONNECTED) {
            engine.readyState = Engine.CLOSING;
            if (ws != null) {
                ws.cancel();
            }
        } else if (ws != null && engine.readyState != Engine.CLOSED) {
            engine.readyState = Engine.CLOSING;
            // close returns false when OkHttp is already closing or closed, and cancel then ends
            // the socket at once; the cancel leads to onFailure, so onError and onClose still
            // arrive.
            if (!ws.close(1000, null)) {
                ws.cancel();
            }
        }
    }
}
