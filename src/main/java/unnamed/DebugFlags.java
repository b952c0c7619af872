package unnamed;

/**
 * Debug switches; stack-trace recovery is on only when the kotlinx.coroutines.stacktrace.recovery
 * system property is "true".
 */
public final class DebugFlags {
    /**
     * Read once when the class loads; only the exact string "true" turns it on.
     */
    public static final boolean RECOVER_STACK_TRACES = "true".equals(System.getProperty("kotlinx.coroutines.stacktrace.recovery"));
}
