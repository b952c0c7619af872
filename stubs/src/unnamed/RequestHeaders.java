// Stand-in for ExoPlayer 2.9's HttpDataSource.RequestProperties (not served): the headers sent
// with every request of a factory's sources.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class RequestHeaders {
    /**
     * Unsynchronized, unlike the library's synchronized request properties.
     */
    public final Map<String, String> headers = new HashMap<>();
}
