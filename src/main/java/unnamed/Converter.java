package unnamed;

/**
 * Turns a JsonValue into an EvalContext.
 */
public interface Converter {
    /**
     * converts the provided object to a target object
     */
    EvalContext convert(JsonValue obj);
}
