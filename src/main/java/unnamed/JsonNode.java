/*
 * Base type for JSON tree nodes. It offers a checked downcast to JsonPrimitiveNode and a toString
 * that writes the node as JSON text, through NodeAdapters.JSON_NODE and a lenient JsonTextWriter,
 * into an in-memory StringWriter.
 */
package unnamed;

import java.io.IOException;
import java.io.StringWriter;

public abstract class JsonNode {

    public JsonPrimitiveNode asPrimitive() {
        if (this instanceof JsonPrimitiveNode) {
            return (JsonPrimitiveNode) this;
        }
        throw new IllegalStateException("Not a JSON Primitive: " + this);
    }

    @Override
    public String toString() {
        try {
            StringWriter stringWriter = new StringWriter();
            JsonTextWriter jsonWriter = new JsonTextWriter(stringWriter);
            jsonWriter.lenient = true;
            NodeAdapters.JSON_NODE.write(jsonWriter, this);
            return stringWriter.toString();
        } catch (IOException e) {
            // Writing to a StringWriter is not expected to raise IOException, so one arriving here
            // is reported as an AssertionError rather than passed on.
            throw new AssertionError(e);
        }
    }
}
