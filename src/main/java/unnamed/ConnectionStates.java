package unnamed;

/**
 * Names of WebSocketConnection's states, for log messages.
 */
public class ConnectionStates {
    public static String describe(int state) {
        switch (state) {
            case 1: return "unconnected";
            case 2: return "connecting";
            case 3: return "open";
            // Any other value is shown with its number instead of failing.
            default: return "unknown state " + state;
        }
    }
}
