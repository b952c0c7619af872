package unnamed;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.regex.Matcher;

/**
 * Relays RTSP messages between the socket client and the web socket connection. For a SETUP
 * request a pair of local udp ports is allocated, and the client ports in the matching response
 * are rewritten to point at those local ports.
 */
public class FrameEncoder implements SocketClient.SocketListener, WebSocketConnection.ResponseHandler {
    public static Random random = new Random();
    /**
     * This encoder's SETUPs, keyed by CSeq. An entry lives from a SETUP request until the
     * response with the same CSeq arrives.
     */
    public final Map<Integer, Channel[]> portPairs = new ConcurrentHashMap<>();

    /**
     * Listener for messages from the socket client. These are forwarded to the web socket connection.
     */
    public StreamParser setupParser = new StreamParser(new StreamParser.Listener() {
        @Override
        public void onMessage(String str) {
            // Messages from the socket client wait here until readyLatch is counted down. The
            // latch is then dropped, so later messages skip the wait. Interrupts are ignored and
            // the wait repeats.
            while (readyLatch != null && readyLatch.getCount() > 0)
                try {
                    readyLatch.await();
                    readyLatch = null;

                } catch (InterruptedException e) {
                }

            // Until sessionId is positive, messages are dropped rather than queued.
            if (sessionId > 0) {
                Matcher matcher = RtspPatterns.METHOD.matcher(str);
                // The message must match METHOD, otherwise group() throws IllegalStateException.
                matcher.find();
                String command = matcher.group(1);

                // is it a setup?
                if (command.equals("SETUP")) {

                    // lets find the client ports in the request
                    Matcher portFinder = RtspPatterns.REQUEST_CLIENT_PORTS.matcher(str);
                    int[] cPorts;
                    if (!portFinder.find()) {
                        cPorts = null;
                    } else {
                        // Groups 2 and 3 hold the two client ports. The first goes to the video
                        // channel and the second to the audio channel.
                        cPorts = new int[]{Integer.parseInt(portFinder.group(2)), Integer.parseInt(portFinder.group(3))};
                    }

                    // A SETUP without client ports is forwarded unchanged, and no local ports are
                    // allocated for it.
                    if (cPorts != null) {
                        // Get the sequence, we will use this later to update the response with new port numbers
                        matcher = RtspPatterns.CSEQ.matcher(str);
                        matcher.find();
                        // The CSeq ties this request to its response in dataParser, which rewrites
                        // the ports.
                        int seq = Integer.parseInt(matcher.group(1));

                        // Pick a random even port, then test it and the one after it
                        int candidatePort = (random.nextInt(2002) + 43000) / 2 * 2;

                        Channel videoChannel = new Channel(sink);
                        Channel audioChannel = new Channel(sink);

                        // Retries until both ports of a pair bind. There is no attempt limit.
                        while (true) {
                            // Allocate port for video
                            Connection videoConn = new Connection(candidatePort, videoChannel);

                            // Waits until the bind attempt has finished, whether it failed or not.
                            // Interrupts are ignored.
                            do {
                                try {
                                    videoConn.boundLatch.await();
                                    break;
                                } catch (InterruptedException e) {
                                }
                            } while (true);

                            // Did it fail?
                            if (videoConn.error != null) {
                                candidatePort += 2;
                                // Steps by 2 to stay even. After 45000 the next value is 45002,
                                // which wraps to 43000.
                                if (candidatePort > 45001) {
                                    candidatePort = 43000;
                                }
                                try {
                                    Thread.sleep(1);
                                } catch (InterruptedException e) {
                                }
                                continue;
                            }

                            // Allocate port for audio
                            Connection audioConn = new Connection(candidatePort + 1, audioChannel);

                            do {
                                try {
                                    audioConn.boundLatch.await();
                                    break;
                                } catch (InterruptedException e) {
                                }
                            } while (true);

                            // Did it fail?
                            if (audioConn.error != null) {
                                // The video port is released so the next attempt retries both
                                // ports as a pair.
                                videoConn.closed = true;
                                videoConn.close();

                                candidatePort += 2;
                                if (candidatePort > 45001) {
                                    candidatePort = 43000;
                                }
                                try {
                                    Thread.sleep(1);
                                } catch (InterruptedException e) {
                                }
                                continue;
                            }

                            // Ok both of our ports are open.
                            videoChannel.connection = videoConn;
                            videoChannel.host = transport.socket.getInetAddress().getHostAddress();
                            videoChannel.clientPort = cPorts[0];
                            // remotePorts supplies handler ids in allocation order, two per SETUP.
                            // It must hold at least 2 entries per SETUP or this indexing throws.
                            videoChannel.channelId = remotePorts[portIndex];
                            channels.add(videoChannel);
                            // The flag is set only on the video channel of the second SETUP, the
                            // third channel allocated.
                            if (++portIndex == 3) {
                                videoChannel.thirdChannel = true;
                            }

                            audioChannel.connection = audioConn;
                            audioChannel.host = transport.socket.getInetAddress().getHostAddress();
                            audioChannel.clientPort = cPorts[1];
                            audioChannel.channelId = remotePorts[portIndex];
                            channels.add(audioChannel);
                            portIndex++;

                            // Temporary map so that we can find these ports when response to SETUP is returned by server
                            String.format("local udp ports: %d-%d", videoChannel.connection.socket.getLocalPort(), audioChannel.connection.socket.getLocalPort());
                            // Handlers are registered before the SETUP is forwarded to the web
                            // socket.
                            sink.registerHandler(videoChannel.channelId, videoChannel);
                            sink.registerHandler(audioChannel.channelId, audioChannel);
                            // Consumed and removed by dataParser when the response with this CSeq
                            // arrives.
                            portPairs.put(seq, new Channel[]{videoChannel, audioChannel});
                            break;
                        }
                    }
                }

                byte[] payload = null;
                try {
                    // UTF-8 is always supported by Java, so payload is not null here.
                    payload = str.getBytes("UTF-8");
                } catch (UnsupportedEncodingException e) {
                }
                sink.sendPayload(sessionId, payload);
            }
        }

        @Override
        public void onBinary(byte[] bArr) {
            sink.sendPayload(sessionId, bArr);
        }
    });

    /**
     * Listener for messages from the web socket connection. These are forwarded to the socket client.
     */
    public StreamParser dataParser = new StreamParser(new StreamParser.Listener() {
        @Override
        public void onMessage(String str) {
            // If this is the response to a SETUP that allocated local ports, the client ports in the
            // response are rewritten to target those local ports.
            Matcher seqNumFinder = RtspPatterns.CSEQ.matcher(str);
            // Every text message from the web socket must carry a CSeq, otherwise group() throws.
            seqNumFinder.find();
            int seq = Integer.parseInt(seqNumFinder.group(1));
            Channel[] channels = portPairs.get(seq);
            if (channels != null) {
                // Removed first, so a later message with the same CSeq is not rewritten again.
                portPairs.remove(seq);

                Matcher clientPorts = RtspPatterns.CLIENT_PORTS.matcher(str);
                clientPorts.find();
                int[] remotePorts = new int[]{Integer.parseInt(clientPorts.group(2)), Integer.parseInt(clientPorts.group(3))};

                String.format("Server ports found: %d-%d", remotePorts[0], remotePorts[1]);

                int localPort1 = channels[0].connection.socket.getLocalPort();
                int localPort2 = channels[1].connection.socket.getLocalPort();
                clientPorts = RtspPatterns.CLIENT_PORTS.matcher(str);
                clientPorts.find();
                // Only the digits of groups 2 and 3 are replaced, and the rest of the text is
                // kept. If they matched 5000 and 5001 and the local ports are 43512 and 43513, the
                // header ends up with 43512-43513.
                str =
                        str.substring(0, clientPorts.start(2)) +
                                localPort1 +
                                str.substring(clientPorts.end(2), clientPorts.start(3)) +
                                localPort2 +
                                str.substring(clientPorts.end(3));
            }

            // Only the response with CSeq 3 sets serverPorts. Group 2 is stored first and group 1
            // second. If parsing fails, the error is recorded and serverPorts becomes null.
            if (seq == 3) {
                int[] ports = null;
                try {
                    Matcher matcher = RtspPatterns.SERVER_PORTS.matcher(str);
                    if (matcher.find()) {
                        ports = new int[2];
                        ports[0] = Integer.parseInt(matcher.group(2));
                        ports[1] = Integer.parseInt(matcher.group(1));
                    }
                } catch (Exception e) {
                    GreetingUtils.recordException(e);
                }
                serverPorts = ports;
            }

            // The answer to DESCRIBE describes the granted stream: the live screen hears it is up.
            if (RtspPatterns.SDP.matcher(str).find()) {
                ConnectionManager.getInstance().onStreamDescribed(label, str);
            }

            byte[] payload = null;
            try {
                payload = str.getBytes("UTF-8");
            } catch (UnsupportedEncodingException e) {
            }
            transport.write(payload);
        }

        @Override
        public void onBinary(byte[] bArr) {
            transport.write(bArr);
        }
    });

    /**
     * setupParser blocks on this until it is counted down.
     */
    public CountDownLatch readyLatch = new CountDownLatch(1);
    public String label;
    // Token sent with the stream request for the camera named by label.
    public String cameraToken;
    public int portIndex;

    public String host;

    // Channels allocated for SETUP requests; their connections are closed when the socket client closes.
    public List<Channel> channels = new ArrayList<>();

    // Socket client that receives the messages coming from the web socket connection.
    public SocketClient transport;

    // Web socket connection that receives the messages coming from the socket client.
    public WebSocketConnection sink;

    // Id under which payloads are sent over the web socket connection.
    public int sessionId;

    // Handler ids given to the allocated channels, in allocation order.
    public int[] remotePorts;

    // Ports parsed from the response with sequence number 3.
    public int[] serverPorts;

    public FrameEncoder(WebSocketConnection sink, String label) {
        this.sink = sink;
        this.label = label;
    }

    @Override
    public void handle(Packet packet) {
        Packet p = packet;
        // Only packets of type 5 are parsed. Any other type throws.
        if (p.type != 5) {
            throw new UnsupportedOperationException("Message not supported: " + MessageTypes.describe(p.type));
        } else {
            dataParser.parse(p.payload, 0, p.payload.length);
        }
    }

    /**
     * Unregisters every id in remotePorts, including ids never assigned, then closes each
     * allocated connection. closed is set before close(), as in the retry path.
     */
    public void onClosed(SocketClient socketClient) {
        if (remotePorts != null) {
            for (int i = 0; i < remotePorts.length; i++) {
                if (sink != null) {
                    sink.unregisterHandler(remotePorts[i]);
                }
            }
        }

        if (channels != null) {
            for (Channel channel : channels) {
                if (channel.connection != null) {
                    channel.connection.closed = true;
                    channel.connection.close();
                }
            }
        }
    }
}
