package unnamed;

/**
 * A suspending block taking one receiver. It returns its result, or
 * CancellableContinuationImpl.SUSPENDED after arranging for completion to be resumed later.
 */
public interface SuspendCallable {
    /**
     * Compare the result by identity with SUSPENDED before using it as a value.
     */
    Object call(Object receiver, Resumable completion);
}
