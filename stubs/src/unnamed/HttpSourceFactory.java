// Stand-in for ExoPlayer 2.9's upstream.DefaultHttpDataSourceFactory (not served): the agent,
// timeouts and observer of the HTTP sources RequestFactory.build makes.
package unnamed;

public class HttpSourceFactory extends RequestFactory {
    public final String userAgent;
    public final TransferObserver listener;
    public final int connectTimeoutMillis;
    public final int readTimeoutMillis;

    public HttpSourceFactory(String userAgent, TransferObserver listener, int connectTimeoutMillis, int readTimeoutMillis) {
        this.userAgent = userAgent;
        this.listener = listener;
        this.connectTimeoutMillis = connectTimeoutMillis;
        this.readTimeoutMillis = readTimeoutMillis;
    }
}
