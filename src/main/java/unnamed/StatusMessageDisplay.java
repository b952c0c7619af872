package unnamed;

/**
 * The Toucan connecting screen: a ConnectingView that shows one status line.
 */
public interface StatusMessageDisplay extends ConnectingView {

    /**
     * Redeclared without change; it is the same method as ConnectingView's.
     */
    @Override
    void setMessage(String message);
}
