package cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okio.ByteString;

/**
 * Stand-in for the video server: the app's cloud tunnels each camera's RTSP stream over a
 * websocket (at the REST server's host and port) and commands the cameras, so it is not rebuilt
 * here. This one answers the tunnelled RTSP itself, from its data: "streams" maps a camera serial
 * to its stream ({"width", "height"}; "refuse": n refuses the next n stream requests). Wire format
 * (binary messages; big-endian ints): type, sequence, responseTo, channel, category, result;
 * token, cameraSerial, cameraToken as length-prefixed UTF-8 (-1 for none); a count and that many
 * channel ints; a length and the payload. Types: 8 stream request (granted with result 1, a
 * channel and four channels for the RTP/RTCP pairs of two SETUPs), 5 payload (RTSP text on the
 * stream's channel; RTP on the SETUP channels), 4 close channel, 7 chunk (talk audio, category
 * 1). A stream is granted for a camera the token's user may see, while its status is 1 (online). Each stream
 * is kept in the state's "video_sessions": camera, user, the RTSP methods asked and the talk bytes.
 */
public final class VideoRoutes {
  private VideoRoutes() {}

  /** The open websockets of each running server. */
  static final Map<CloudServer, List<WebSocket>> OPEN = new ConcurrentHashMap<>();

  /** Drops every open connection of the server, as a video server going away does. */
  public static void dropConnections(CloudServer server) {
    for (WebSocket ws : OPEN.getOrDefault(server, new ArrayList<>())) {
      ws.close(1001, "going away");
    }
    OPEN.remove(server);
  }

  static final Pattern METHOD = Pattern.compile("^([A-Z_]+) (\\S+) RTSP/1\\.0");
  static final Pattern CSEQ = Pattern.compile("CSeq:\\s*(\\d+)", Pattern.CASE_INSENSITIVE);
  static final Pattern CLIENT_PORTS = Pattern.compile("client_port=(\\d+)-(\\d+)");

  static void register(CloudServer server) {
    if (!server.state.has("video_sessions")) {
      server.state.add("video_sessions", new JsonArray());
    }
    server.upgrade = (s, request, path, none) ->
        new MockResponse().withWebSocketUpgrade(new Connection(s));
  }

  /** One websocket from the app: its granted streams by channel. */
  static final class Connection extends WebSocketListener {
    final CloudServer server;
    final Map<Integer, JsonObject> streams = new HashMap<>();
    int nextChannel = 100;

    Connection(CloudServer server) {
      this.server = server;
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
      OPEN.computeIfAbsent(server, s -> new CopyOnWriteArrayList<>()).add(webSocket);
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
      webSocket.close(code, null);
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
      // "hello" on open and the keep-alives need no answer
    }

    @Override
    public void onMessage(WebSocket webSocket, ByteString bytes) {
      synchronized (server) {
        try {
          handle(webSocket, Packet.read(bytes.toByteArray()));
        } catch (IOException e) {
          webSocket.close(1003, "bad packet");
        }
      }
    }

    void handle(WebSocket ws, Packet in) {
      switch (in.type) {
        case 8: {
          Packet out = new Packet();
          out.type = 8;
          out.responseTo = in.sequence;
          JsonObject session = grant(in);
          if (session != null) {
            out.result = 1;
            out.channel = nextChannel;
            out.channels = new int[] {nextChannel + 1, nextChannel + 2, nextChannel + 3, nextChannel + 4};
            streams.put(nextChannel, session);
            nextChannel += 10;
          }
          ws.send(ByteString.of(out.bytes()));
          break;
        }
        case 5: {
          JsonObject session = streams.get(in.channel);
          if (session != null) {
            rtsp(ws, in.channel, session, new String(in.payload, StandardCharsets.UTF_8));
          }
          break;
        }
        case 7: {
          JsonObject session = streams.get(in.channel);
          if (session != null && in.category == 1) {
            session.addProperty("talk_bytes", session.get("talk_bytes").getAsInt() + in.payload.length);
          }
          break;
        }
        case 4: {
          JsonObject session = streams.remove(in.channel);
          if (session != null) {
            session.addProperty("closed", true);
          }
          break;
        }
        default:
          break;
      }
    }

    /** The new stream's record, or null when the token, camera or its state refuse it. */
    JsonObject grant(Packet in) {
      String email = in.cameraToken == null ? null : server.tokens.get(in.cameraToken);
      JsonObject user = email == null || email.isEmpty() ? null : server.findUser(email);
      JsonObject camera = in.cameraSerial == null ? null
          : CloudServer.find(server.state.getAsJsonArray("cameras"), "serial_number", in.cameraSerial);
      JsonObject stream = stream(in.cameraSerial);
      if (user == null || camera == null || stream == null || !Store.owns(camera, user)
          || !camera.has("status") || !camera.get("status").getAsString().matches("1|online")) {
        return null;
      }
      if (stream.has("refuse") && stream.get("refuse").getAsInt() > 0) {
        stream.addProperty("refuse", stream.get("refuse").getAsInt() - 1);
        return null;
      }
      JsonObject session = new JsonObject();
      session.addProperty("camera", in.cameraSerial);
      session.addProperty("user", email);
      session.add("requests", new JsonArray());
      session.addProperty("talk_bytes", 0);
      server.state.getAsJsonArray("video_sessions").add(session);
      return session;
    }

    JsonObject stream(String serial) {
      JsonElement streams = server.state.get("streams");
      return serial != null && streams != null && streams.isJsonObject()
          && streams.getAsJsonObject().has(serial) ? streams.getAsJsonObject().getAsJsonObject(serial) : null;
    }

    /** Answers one RTSP request of the stream on channel; PLAY is followed by a few RTP packets. */
    void rtsp(WebSocket ws, int channel, JsonObject session, String request) {
      Matcher method = METHOD.matcher(request);
      Matcher cseq = CSEQ.matcher(request);
      if (!method.find() || !cseq.find()) {
        return;
      }
      String name = method.group(1);
      session.getAsJsonArray("requests").add(name);
      String serial = session.get("camera").getAsString();
      JsonObject stream = stream(serial);
      StringBuilder answer = new StringBuilder("RTSP/1.0 200 OK\r\nCSeq: ").append(cseq.group(1)).append("\r\n");
      String body = "";
      switch (name) {
        case "OPTIONS":
          answer.append("Public: OPTIONS, DESCRIBE, SETUP, PLAY, TEARDOWN\r\n");
          break;
        case "DESCRIBE":
          body = "v=0\r\no=- 0 0 IN IP4 127.0.0.1\r\ns=" + serial + "\r\nt=0 0\r\n"
              + "m=video 0 RTP/AVP 96\r\na=rtpmap:96 H264/90000\r\n"
              + "a=framesize:96 " + stream.get("width").getAsInt() + "-" + stream.get("height").getAsInt() + "\r\n"
              + "a=control:trackID=0\r\n";
          answer.append("Content-Base: ").append(method.group(2)).append("/\r\n")
              .append("Content-Type: application/sdp\r\n");
          break;
        case "SETUP": {
          Matcher ports = CLIENT_PORTS.matcher(request);
          if (!ports.find()) {
            answer = new StringBuilder("RTSP/1.0 461 Unsupported Transport\r\nCSeq: ").append(cseq.group(1)).append("\r\n");
            break;
          }
          answer.append("Transport: RTP/AVP;unicast;client_port=").append(ports.group(1)).append('-')
              .append(ports.group(2)).append(";server_port=6970-6971\r\nSession: ").append(channel).append("\r\n");
          break;
        }
        case "PLAY":
          answer.append("Session: ").append(channel).append("\r\nRange: npt=0.000-\r\n");
          break;
        case "TEARDOWN":
          answer.append("Session: ").append(channel).append("\r\n");
          break;
        default:
          answer = new StringBuilder("RTSP/1.0 405 Method Not Allowed\r\nCSeq: ").append(cseq.group(1)).append("\r\n");
      }
      byte[] content = body.getBytes(StandardCharsets.UTF_8);
      if (content.length > 0) {
        answer.append("Content-Length: ").append(content.length).append("\r\n");
      }
      answer.append("\r\n").append(body);
      send(ws, channel, answer.toString().getBytes(StandardCharsets.UTF_8));
      if (name.equals("PLAY")) {
        for (int i = 0; i < 3; i++) {
          // an RTP packet (version 2, payload type 96) on the first SETUP's RTP channel
          byte[] rtp = new byte[16];
          rtp[0] = (byte) 0x80;
          rtp[1] = 96;
          rtp[3] = (byte) i;
          send(ws, channel + 1, rtp);
        }
      }
    }

    void send(WebSocket ws, int channel, byte[] payload) {
      Packet out = new Packet();
      out.type = 5;
      out.channel = channel;
      out.payload = payload;
      ws.send(ByteString.of(out.bytes()));
    }
  }

  /** One binary message of the wire format above. */
  static final class Packet {
    int type;
    int sequence;
    int responseTo;
    int channel;
    int category;
    int result;
    String token;
    String cameraSerial;
    String cameraToken;
    int[] channels = new int[0];
    byte[] payload = new byte[0];

    static Packet read(byte[] data) throws IOException {
      DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
      Packet p = new Packet();
      p.type = in.readInt();
      p.sequence = in.readInt();
      p.responseTo = in.readInt();
      p.channel = in.readInt();
      p.category = in.readInt();
      p.result = in.readInt();
      p.token = readString(in);
      p.cameraSerial = readString(in);
      p.cameraToken = readString(in);
      p.channels = new int[in.readInt()];
      for (int i = 0; i < p.channels.length; i++) {
        p.channels[i] = in.readInt();
      }
      p.payload = new byte[in.readInt()];
      in.readFully(p.payload);
      return p;
    }

    byte[] bytes() {
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      DataOutputStream out = new DataOutputStream(bytes);
      try {
        for (int v : new int[] {type, sequence, responseTo, channel, category, result}) {
          out.writeInt(v);
        }
        for (String s : new String[] {token, cameraSerial, cameraToken}) {
          if (s == null) {
            out.writeInt(-1);
          } else {
            byte[] b = s.getBytes(StandardCharsets.UTF_8);
            out.writeInt(b.length);
            out.write(b);
          }
        }
        out.writeInt(channels.length);
        for (int c : channels) {
          out.writeInt(c);
        }
        out.writeInt(payload.length);
        out.write(payload);
      } catch (IOException e) {
        throw new IllegalStateException(e);
      }
      return bytes.toByteArray();
    }

    static String readString(DataInputStream in) throws IOException {
      int length = in.readInt();
      if (length < 0) {
        return null;
      }
      byte[] b = new byte[length];
      in.readFully(b);
      return new String(b, StandardCharsets.UTF_8);
    }
  }
}
