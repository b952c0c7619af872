/*
 * Takes a stack trace array and returns a transformed one in its place.
 */
package unnamed;

public interface StackTraceTransformer
{
    StackTraceElement[] transformStackTrace(StackTraceElement[] paramArrayOfStackTraceElement);
}
