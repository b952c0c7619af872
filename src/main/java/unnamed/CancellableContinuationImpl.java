package unnamed;

/**
 * Waits for one outcome and passes it on to delegate. getResult returns the outcome when it has
 * already arrived; otherwise it returns SUSPENDED, and the outcome goes to delegate when it comes.
 */
public class CancellableContinuationImpl<T> {
    /**
     * Returned by getResult while no outcome has come.
     */
    public static final Symbol SUSPENDED = new Symbol("COROUTINE_SUSPENDED");

    public final Resumable delegate;
    public final int resumeMode;
    private Object state;
    private boolean resumed;
    private boolean suspended;

    public CancellableContinuationImpl(Resumable delegate, int resumeMode) {
        this.delegate = delegate;
        this.resumeMode = resumeMode;
    }

    /**
     * There is no parent job to attach to here, so nothing cancels this from outside.
     */
    public void initCancellability() {
    }

    /**
     * The outcome, its failure thrown, or SUSPENDED when it has not arrived yet.
     */
    public synchronized Object getResult() {
        // An outcome already here is returned at once, or its failure thrown.
        if (resumed) {
            GreetingUtils.throwOnFailure(state);
            return state;
        }
        // Remembers that the caller waits, so the later outcome is forwarded to delegate.
        suspended = true;
        return SUSPENDED;
    }

    public void resumeWith(Object result) {
        boolean forward;
        synchronized (this) {
            // An outcome is accepted only once; a second one throws.
            if (resumed) {
                throw new IllegalStateException("Already resumed, but proposed with update " + result);
            }
            resumed = true;
            state = result;
            // Forwarded only when getResult already returned SUSPENDED; otherwise the caller reads
            // it from getResult.
            forward = suspended;
        }
        // The delegate is called outside the lock, so it may call back into this object without
        // deadlock.
        if (forward && delegate != null) {
            delegate.resumeWith(result);
        }
    }
}
