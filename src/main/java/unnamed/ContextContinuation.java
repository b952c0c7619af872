package unnamed;

/**
 * ImmediateContinuation for a context that has elements, so the computation can be intercepted.
 */
public class ContextContinuation extends ImmediateContinuation {

    public ContextContinuation(Resumable completion, ResumeContext context, SuspendCallable block, Object receiver) {
        // Adds nothing to ImmediateContinuation; the subclass type alone marks the case.
        super(completion, context, block, receiver);
    }
}
