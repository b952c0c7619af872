package unnamed;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.io.Reader;

/**
 * A response that carries the delay to wait before the next request.
 */
public abstract class RetryDelayResponse {
    /**
     * Reads the nextRequestWaitMillis field from a JSON object and returns it as a RetryDelayResponse.
     *
     * @param reader The reader used to read the JSON response
     * @return The resulting RetryDelayResponse object
     * @throws IOException if the JSON cannot be read or the field is missing
     */
    public static RetryDelayResponse parse(Reader reader) throws IOException {
        // Parse the JSON response
        JsonReader jsonReader = new JsonReader(reader);
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // Returns at the first matching field, so later fields are never read or checked.
                // The finally block closes the JsonReader, and with it the given Reader, on every
                // path.
                if (name.equals("nextRequestWaitMillis")) {
                    // The value may be sent either as a quoted string or as a plain number.
                    JsonToken token = jsonReader.peek();
                    long waitMillis;
                    if (token == JsonToken.STRING) {
                        // A quoted value that is not a valid long throws NumberFormatException
                        // rather than IOException.
                        waitMillis = Long.parseLong(jsonReader.nextString());
                    } else {
                        waitMillis = jsonReader.nextLong();
                    }
                    return new RetryDelayValue(waitMillis);
                } else {
                    jsonReader.skipValue();
                }
            }
            // Reached for an empty object or one without the field.
            throw new IOException("Response is missing nextRequestWaitMillis field.");
        } finally {
            jsonReader.close();
        }
    }

    /**
     * Get the number of milliseconds to wait before the next request/retry.
     *
     * @return the value of the field nextRequestWaitMillis.
     */
    public abstract long getWaitMillis();
}
