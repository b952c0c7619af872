package unnamed;

/**
 * A suspended computation waiting for one outcome. resumeWith takes the value, or a
 * Result.Failure carrying the exception.
 */
public interface Resumable {
    ResumeContext getContext();

    /**
     * This takes either the value or a Result.Failure, so check for the failure before using it.
     */
    void resumeWith(Object result);
}
