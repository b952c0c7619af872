package unnamed;

import java.util.regex.Pattern;

/**
 * Parts of RTSP messages the relay reads and rewrites: the request method (group 1), the CSeq
 * (group 1), the client ports of a Transport header (groups 2 and 3), the server ports
 * (groups 1 and 2), an answer's session description (SDP) and the frame size it gives (width
 * group 1, height group 2).
 */
public class RtspPatterns {
    public static final Pattern METHOD = Pattern.compile("^([A-Z_]+) \\S+ RTSP/\\d\\.\\d");
    public static final Pattern CSEQ = Pattern.compile("CSeq:\\s*(\\d+)", Pattern.CASE_INSENSITIVE);
    /**
     * Group 1 keeps the "client_port=" prefix so that a rewrite can keep it. For example,
     * "client_port=5000-5001" gives "client_port=", "5000" and "5001".
     */
    public static final Pattern REQUEST_CLIENT_PORTS = Pattern.compile("(client_port=)(\\d+)-(\\d+)");
    /**
     * Same expression as REQUEST_CLIENT_PORTS.
     */
    public static final Pattern CLIENT_PORTS = Pattern.compile("(client_port=)(\\d+)-(\\d+)");
    public static final Pattern SERVER_PORTS = Pattern.compile("server_port=(\\d+)-(\\d+)");
    /**
     * This has no groups. It only tells whether an answer carries a session description.
     */
    public static final Pattern SDP = Pattern.compile("Content-Type:\\s*application/sdp", Pattern.CASE_INSENSITIVE);
    /**
     * For example, "a=framesize:96 1280-720" gives width 1280 and height 720. The number after the
     * colon is not captured.
     */
    public static final Pattern FRAME_SIZE = Pattern.compile("a=framesize:\\d+ (\\d+)-(\\d+)");
}
