package unnamed;

/**
 * A frame of a suspended computation, linked to the frame that called it.
 */
public interface CoroutineStackFrame {
    /**
     * Following this repeatedly walks the suspended call chain outward.
     */
    CoroutineStackFrame getCallerFrame();

    StackTraceElement getStackTraceElement();
}
