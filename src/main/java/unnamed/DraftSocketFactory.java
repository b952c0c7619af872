package unnamed;

/**
 * The websocket protocol version the client speaks: RFC 6455, the only one the video server
 * accepts.
 */
public class DraftSocketFactory {
    /**
     * 13 is the Sec-WebSocket-Version value RFC 6455 defines.
     */
    public static final int VERSION = 13;

    public int getVersion() {
        return VERSION;
    }
}
