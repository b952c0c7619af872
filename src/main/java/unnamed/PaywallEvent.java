package unnamed;

/**
 * Posted on the event bus when custom greetings cannot be opened: shouldShowPaywall when the
 * camera has no subscription and the user no trial, firmwareUpdateNeeded when the camera's
 * firmware does not support them.
 */
public class PaywallEvent {
    public final boolean shouldShowPaywall;
    public final boolean firmwareUpdateNeeded;

    /**
     * The two flags are independent; nothing here prevents both being true.
     */
    public PaywallEvent(boolean shouldShowPaywall, boolean firmwareUpdateNeeded) {
        this.shouldShowPaywall = shouldShowPaywall;
        this.firmwareUpdateNeeded = firmwareUpdateNeeded;
    }
}
