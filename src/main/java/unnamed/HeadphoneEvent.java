package unnamed;

/**
 * Posted on the event bus when a wired headset is plugged in or out.
 */
public class HeadphoneEvent {
    /**
     * true when a headset was plugged in, false when it was unplugged.
     */
    public final boolean pluggedIn;

    public HeadphoneEvent(boolean pluggedIn) {
        this.pluggedIn = pluggedIn;
    }
}
