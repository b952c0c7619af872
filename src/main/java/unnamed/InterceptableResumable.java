package unnamed;

/**
 * A computation step that finishes into completion and can be wrapped by the ResumeInterceptor of
 * its context; intercepted caches the wrapped form (see DateFormatter.intercepted).
 */
public abstract class InterceptableResumable implements Resumable {

    public final Resumable completion;

    private final ResumeContext context;

    public Resumable intercepted;

    public InterceptableResumable(Resumable completion, ResumeContext context) {
        this.completion = completion;
        this.context = context;
    }

    public InterceptableResumable(Resumable completion) {
        // With no completion, the step runs in EmptyResumeContext instead of reading a context
        // from null.
        this(completion, completion != null ? completion.getContext() : EmptyResumeContext.INSTANCE);
    }

    @Override
    public ResumeContext getContext() {
        return context;
    }

    /**
     * Runs the next step; unless it suspends, its value (or its exception as a Result.Failure)
     * goes on to completion.
     */
    @Override
    public void resumeWith(Object result) {
        Object outcome;
        try {
            outcome = invokeSuspend(result);
            // SUSPENDED is compared by identity. The step will be resumed later by another
            // resumeWith call, so nothing goes to completion now.
            if (outcome == CancellableContinuationImpl.SUSPENDED) {
                return;
            }
        } catch (Throwable exception) {
            // A thrown exception becomes the outcome, so completion learns of the failure instead
            // of the caller getting the throw.
            outcome = GreetingUtils.failedResult(exception);
        }
        // Without a completion, the outcome is dropped.
        if (completion != null) {
            completion.resumeWith(outcome);
        }
    }

    /**
     * Runs the computation from where it stopped, with the outcome it waited for.
     */
    protected abstract Object invokeSuspend(Object result);
}
