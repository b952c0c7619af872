/*
 * Appends the stack element of each frame in the caller chain, starting at frame, after the
 * exception's own frames, skipping frames that have none. The same exception, altered in place, is
 * returned.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Adds the frames of the suspended callers to an exception's stack trace.
 */
public final class StackTraceRecovery {
    public static Throwable recoverFromStackFrame(Throwable exception, CoroutineStackFrame frame) {
        List<StackTraceElement> trace = new ArrayList<>(Arrays.asList(exception.getStackTrace()));
        for (CoroutineStackFrame f = frame; f != null; f = f.getCallerFrame()) {
            StackTraceElement element = f.getStackTraceElement();
            if (element != null) {
                trace.add(element);
            }
        }
        exception.setStackTrace(trace.toArray(new StackTraceElement[0]));
        return exception;
    }
}
