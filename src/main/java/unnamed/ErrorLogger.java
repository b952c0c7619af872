package unnamed;

import android.util.Log;

/**
 * Reports caught exceptions to the crash reporter (through GreetingUtils.recordException) and
 * writes keyed values to the log.
 */
public class ErrorLogger {

    public static void recordException(Throwable throwable) {
        GreetingUtils.recordException(throwable);
    }

    /**
     * log, logError and logException all just pass on to recordException.
     */
    public static void log(Throwable throwable) {
        recordException(throwable);
    }

    public static void logError(Throwable throwable) {
        recordException(throwable);
    }

    public static void logException(Throwable throwable) {
        recordException(throwable);
    }

    /**
     * Goes to the log only, at warning level under the tag ErrorLogger, as key=value; nothing
     * reaches the crash reporter.
     */
    public static void log(String key, String value) {
        Log.w("ErrorLogger", key + "=" + value);
    }
}
