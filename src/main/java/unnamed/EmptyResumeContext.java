package unnamed;

/**
 * The context with no elements: a computation in it resumes on whatever thread resumes it.
 */
public final class EmptyResumeContext implements ResumeContext {

    public static final EmptyResumeContext INSTANCE = new EmptyResumeContext();

    /**
     * Private, so INSTANCE is the only one.
     */
    private EmptyResumeContext() {
    }

    @Override
    public <E> E get(Key<E> key) {
        // There are no elements, so every key gives null.
        return null;
    }

    @Override
    public String toString() {
        return "EmptyResumeContext";
    }
}
