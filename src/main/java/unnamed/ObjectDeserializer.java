package unnamed;

import android.util.JsonReader;

import java.io.IOException;

/**
 * Reads one object from JSON.
 */
public interface ObjectDeserializer {
    /**
     * Consumes the next value from the reader; read errors are thrown, not returned.
     */
    Object deserialize(JsonReader reader) throws IOException;
}
