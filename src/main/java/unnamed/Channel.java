package unnamed;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;

/**
 * One RTP or RTCP stream of a relayed RTSP session: packets the video server sends on channelId
 * go as UDP datagrams from the local connection to the player's clientPort on host, and
 * datagrams the player sends back reach the server through the connection.
 */
public class Channel implements WebSocketConnection.ResponseHandler {
    public final WebSocketConnection sink;
    public Connection connection;
    public String host;
    public int clientPort;
    public int channelId;
    // marks the video channel of the second SETUP
    public boolean thirdChannel;

    public Channel(WebSocketConnection sink) {
        this.sink = sink;
    }

    @Override
    public void handle(Packet packet) {
        Connection conn = connection;
        // Drops the packet when the connection is gone or closed, or it has no payload.
        if (conn == null || conn.closed || conn.socket == null || packet.payload == null) {
            return;
        }
        try {
            // The host name is resolved for every packet.
            DatagramPacket datagram = new DatagramPacket(packet.payload, packet.payload.length,
                    InetAddress.getByName(host), clientPort);
            conn.socket.send(datagram);
        } catch (IOException e) {
            // A send failure is handed to the connection's sink instead of being thrown.
            sink.reportFailure(e);
        }
    }
}
