/*
 * Shrinks stack traces longer than 1024 frames. Each filter in turn gets the previous result until
 * the length is 1024 or less. A middle-out trimmer built with keepHeadLength handles whatever is
 * still too long, and shorter traces are returned as the same array.
 */
package unnamed;

public class StackTraceFilterChain implements StackTraceTransformer {

    public final StackTraceTransformer[] filters;
    public final MiddleOutTrimmer trimmer;

    public StackTraceFilterChain(int keepHeadLength, StackTraceTransformer... filters) {
        this.filters = filters;
        this.trimmer = new MiddleOutTrimmer(keepHeadLength);
    }

    @Override
    public StackTraceElement[] transformStackTrace(StackTraceElement[] stackTrace) {
        if (stackTrace.length <= 1024) {
            return stackTrace;
        }

        StackTraceElement[] trimmed = stackTrace;
        for (StackTraceTransformer filter : this.filters) {
            if (trimmed.length <= 1024) break;
            // each filter is applied to the previous filter's result
            trimmed = filter.transformStackTrace(trimmed);
        }
        if (trimmed.length > 1024) {
            trimmed = this.trimmer.transformStackTrace(trimmed);
        }
        return trimmed;
    }
}
