package unnamed;

/**
 * Called when a result is dropped because its receiver was cancelled.
 */
public interface CancellationCallback {
    /**
     * cause is why the receiver was cancelled.
     */
    void onCancellation(Throwable cause);
}
