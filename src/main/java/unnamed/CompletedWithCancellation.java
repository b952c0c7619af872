package unnamed;

/**
 * A successful result that keeps the callback to run if it is dropped on cancellation.
 */
public final class CompletedWithCancellation {
    /**
     * May be any object, null included; nothing here checks it.
     */
    public final Object result;
    public final CancellationCallback onCancellation;

    public CompletedWithCancellation(Object result, CancellationCallback onCancellation) {
        this.result = result;
        this.onCancellation = onCancellation;
    }
}
