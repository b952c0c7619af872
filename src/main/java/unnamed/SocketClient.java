/*
 * Wraps a connected socket. The constructor records the peer address and starts a daemon
 * connection thread; write sends bytes only in the ready state (3); close shuts the socket and
 * sets status 4. The closing flag marks that shutdown or a failure has already been handled.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;

public class SocketClient {
    public CountDownLatch readyLatch = new CountDownLatch(1);
    // 1 = init, 2 = preparing, 3 = ready, 4 = closed
    public int status = 1;
    public SocketListener listener;
    public String host;
    public int port;
    public Socket socket;
    public boolean closing;

    public SocketClient(Socket socket, SocketListener listener) {
        this.host = socket.getInetAddress().getHostAddress();
        this.port = socket.getPort();

        this.listener = listener;
        this.socket = socket;

        Thread thread = new RtspConnectionThread(this);
        // A daemon thread does not keep the JVM alive on its own.
        thread.setDaemon(true);
        thread.start();
    }

    public void closeAsync() {
        closing = true;
        close();
    }

    public void close() {
        // Skips the close if the socket is already gone or closed; status becomes 4 either way,
        // even if close threw.
        if (status != 4 && socket != null && !socket.isClosed()) {
            try {
                socket.close();
            } catch (IOException e) {
                if (!closing) {
                    closing = true;
                    Objects.requireNonNull(listener);
                }
            }
        }

        status = 4;
    }

    public void write(byte[] bytes) {
        final int len = bytes.length;

        // Any status but 3 drops the bytes; status 2, for example, returns without writing.
        if (status != 3) {
            new IOException(String.format("Socket not ready, status: %s", MiscUtil.cameraStateName(status)));
            if (!closing) {
                closing = true;
                Objects.requireNonNull(listener);
            }
            return;
        }

        try {
            if (socket != null) {
                OutputStream out = socket.getOutputStream();
                out.write(bytes, 0, len);
                out.flush();
            } else {
                new IOException("socket not ready");
                Objects.requireNonNull(listener);
            }
        } catch (IOException e) {
            if (!closing) {
                closing = true;
                Objects.requireNonNull(listener);
            }
            // After a write failure, status 4 makes later writes return early.
            close();
        }
    }


    public interface SocketListener
    {
    }
}
