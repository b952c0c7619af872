package unnamed;

/**
 * The state of a computation that failed with cause. handled tells whether the failure was
 * already dealt with.
 */
public class CompletedExceptionally {
    public final Throwable cause;
    /**
     * handled can be set after construction, once the failure has been dealt with.
     */
    public boolean handled;

    /**
     * mask marks which of the arguments the caller left at their defaults; the values passed are
     * used as given.
     */
    public CompletedExceptionally(Throwable cause, boolean handled, int mask) {
        this.cause = cause;
        this.handled = handled;
    }

    @Override
    public String toString() {
        // getClass() makes a subclass print its own name before the cause.
        return getClass().getSimpleName() + "[" + cause + "]";
    }
}
