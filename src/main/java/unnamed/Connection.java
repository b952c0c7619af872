package unnamed;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.SocketException;

/**
 * A local UDP port of a relayed stream. Its thread binds the port (boundLatch is counted down
 * once the attempt is over; error holds the failure), then passes every datagram the player sends
 * to the video server on the channel's id until closed.
 */
public class Connection implements Runnable {
    public final int port;
    public final Channel channel;
    /**
     * Counted down exactly once, on bind success or failure, so a waiter never hangs on a failed
     * bind.
     */
    public final java.util.concurrent.CountDownLatch boundLatch = new java.util.concurrent.CountDownLatch(1);
    public volatile DatagramSocket socket;
    public volatile Exception error;
    public volatile boolean closed;

    public Connection(int port, Channel channel) {
        this.port = port;
        this.channel = channel;
        Thread thread = new Thread(this, "udp-" + port);
        thread.setDaemon(true);
        thread.start();
    }

    @Override
    public void run() {
        try {
            // Bound on this thread, so the constructor returns before the bind ends; callers wait
            // on boundLatch, then check error.
            socket = new DatagramSocket(port);
        } catch (SocketException e) {
            error = e;
            boundLatch.countDown();
            return;
        }
        boundLatch.countDown();
        // 64 KiB holds any UDP datagram. The buffer is reused, so each payload is copied out
        // before the next receive.
        byte[] buffer = new byte[65536];
        while (!closed) {
            DatagramPacket datagram = new DatagramPacket(buffer, buffer.length);
            try {
                socket.receive(datagram);
            } catch (java.io.IOException e) {
                break;
            }
            byte[] data = new byte[datagram.getLength()];
            System.arraycopy(datagram.getData(), datagram.getOffset(), data, 0, data.length);
            // Datagrams that arrive before the server granted a channel (id 0 or less) are
            // dropped.
            if (channel.channelId > 0) {
                channel.sink.sendPayload(channel.channelId, data);
            }
        }
        // Also reached when close() makes receive throw; closing the socket twice is harmless.
        close();
    }

    public void close() {
        closed = true;
        DatagramSocket s = socket;
        if (s != null) {
            s.close();
        }
    }
}
