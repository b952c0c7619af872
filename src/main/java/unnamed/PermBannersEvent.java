package unnamed;

/**
 * Posted on the EventBus after the user is loaded: whether the permanent (trial countdown)
 * banner is to be shown.
 */
public class PermBannersEvent {
    public final boolean visible;

    /**
     * Subscribers use visible to show or hide the banner view.
     */
    public PermBannersEvent(boolean visible) {
        this.visible = visible;
    }
}
