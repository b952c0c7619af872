package unnamed;

/**
 * Listener notified when an operation fails.
 */
public interface FailureListener {

    /**
     * Called when the operation fails.
     *
     * @param e the exception
     */
    void onFailure(Exception e);
}
