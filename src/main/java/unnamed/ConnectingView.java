package unnamed;

/**
 * A screen that shows how connecting to the camera is going.
 */
public interface ConnectingView {

    /**
     * The text is shown as given.
     */
    void setMessage(String message);
}
