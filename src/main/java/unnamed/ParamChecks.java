package unnamed;

/**
 * Argument checks for parameters declared non-null.
 */
public class ParamChecks {

    public static void checkNotNull(Object value, String paramName) {
        // The message names the parameter, for example "Parameter specified as non-null is null:
        // token".
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + paramName);
        }
    }
}
