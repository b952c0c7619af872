package unnamed;

/**
 * Names of the video server's packet types (Packet.type), for messages.
 */
public class MessageTypes {
    public static String describe(int type) {
        switch (type) {
            case 4: return "close channel";
            case 5: return "payload";
            case 7: return "chunk";
            case 8: return "stream request";
            // Unknown types still get a readable label, so describe never returns null.
            default: return "type " + type;
        }
    }
}
