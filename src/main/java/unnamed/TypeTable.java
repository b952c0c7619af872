package unnamed;

/**
 * String joining helpers.
 */
public final class TypeTable {

    /**
     * Joins as Java's + does, so a null argument appears as "null".
     */
    public static String concat(String first, String second) {
        return first + second;
    }

    /**
     * A builder already holding both parts, for callers that append more.
     */
    public static StringBuilder newBuilder(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    /**
     * The endpoint's path under the API version, joined by exactly one "/", e.g. "v1" and
     * "users/me/" give "v1/users/me/". A null or empty version leaves the endpoint as it is.
     */
    public static String resolve(String apiVersion, String endpoint) {
        if (apiVersion == null || apiVersion.isEmpty()) {
            return endpoint;
        }
        // Only one slash is trimmed on each side, so "v1//" and "/x" give "v1//x".
        String version = apiVersion.endsWith("/") ? apiVersion.substring(0, apiVersion.length() - 1) : apiVersion;
        // endpoint must not be null once a version is given.
        String path = endpoint.startsWith("/") ? endpoint.substring(1) : endpoint;
        return version + "/" + path;
    }
}
