// Stand-in for ExoPlayer 2.9's upstream.DefaultHttpDataSource (not served): keeps the agent,
// timeouts, redirect choice and shared headers its requests would use.
package unnamed;

public class HttpStreamSource extends BaseStreamSource {
    public final String userAgent;
    public final Object contentTypePredicate;
    public final int connectTimeoutMillis;
    public final int readTimeoutMillis;
    public final boolean allowCrossProtocolRedirects;
    public final RequestHeaders defaultRequestProperties;

    public HttpStreamSource(String userAgent, Object contentTypePredicate, int connectTimeoutMillis, int readTimeoutMillis,
            boolean allowCrossProtocolRedirects, RequestHeaders defaultRequestProperties) {
        this.userAgent = userAgent;
        this.contentTypePredicate = contentTypePredicate;
        this.connectTimeoutMillis = connectTimeoutMillis;
        this.readTimeoutMillis = readTimeoutMillis;
        this.allowCrossProtocolRedirects = allowCrossProtocolRedirects;
        this.defaultRequestProperties = defaultRequestProperties;
    }
}
