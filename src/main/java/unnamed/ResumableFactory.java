package unnamed;

/**
 * A suspending block that can make the computation running it for a receiver, finishing into
 * completion.
 */
public interface ResumableFactory {
    /**
     * completion receives the block's outcome through resumeWith when the block finishes.
     */
    Resumable create(Object receiver, Resumable completion);
}
