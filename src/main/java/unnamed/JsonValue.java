/*
 * An interface for script values, with shared constants for the booleans, null, undefined, the
 * empty string and the break, continue and return control signals. Each value can be copied,
 * coerced to a string, number, iterator or boolean, and invoked by method name with a context and
 * arguments.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public interface JsonValue {
    public static final JsonValue BREAK = new ControlValue("break");
    public static final JsonValue CONTINUE = new ControlValue("continue");
    public static final JsonValue FALSE = new BooleanValue(Boolean.FALSE);
    public static final JsonValue NULL = new NullValue();
    public static final JsonValue RETURN = new ControlValue("return");
    public static final JsonValue TRUE = new BooleanValue(Boolean.TRUE);
    public static final JsonValue UNDEFINED = new UndefinedValue();
    public static final JsonValue EMPTY_STRING = new StringValue("");

    JsonValue copy();

    String getString();

    Double getNumber();

    Iterator getIterator();

    Boolean getBoolean();

    JsonValue invoke(String str, EvalContext evalContext, List list);
}
