package unnamed;

/**
 * Runs a SuspendCallable for a receiver as a computation of its own: the first resume calls the
 * block, a second one (after the block suspended) hands the block's outcome on. Made by
 * DateFormatter.createCoroutineUnintercepted for the empty context.
 */
public class ImmediateContinuation extends InterceptableResumable {

    private final SuspendCallable block;

    private final Object receiver;

    /**
     * 0 before the block ran, 1 after it started, 2 once finished.
     */
    private int label;

    public ImmediateContinuation(Resumable completion, SuspendCallable block, Object receiver) {
        this(completion, EmptyResumeContext.INSTANCE, block, receiver);
    }

    protected ImmediateContinuation(Resumable completion, ResumeContext context, SuspendCallable block, Object receiver) {
        super(completion, context);
        this.block = block;
        this.receiver = receiver;
    }

    @Override
    protected Object invokeSuspend(Object result) {
        switch (label) {
            case 0:
                label = 1;
                // A failure passed in at start is rethrown before the block runs.
                GreetingUtils.throwOnFailure(result);
                // The block's return is passed on; if it suspended, its outcome arrives with the
                // next resume.
                return block.call(receiver, this);
            case 1:
                label = 2;
                // The block's outcome is rethrown if it failed, or returned as it is.
                GreetingUtils.throwOnFailure(result);
                return result;
            default:
                // Any resume after the second one is an error.
                throw new IllegalStateException("This coroutine had already completed");
        }
    }
}
