/*
 * build requires this object to be an HttpSourceFactory: it reads the user agent, timeouts and
 * listener from it, creates an HttpStreamSource with this factory's RequestHeaders, and attaches
 * the listener only when one is set.
 */
package unnamed;

/**
 * Base class for factories that create {@link StreamSource}s.
 */
public abstract class RequestFactory implements StreamSource.Factory {
  public final RequestHeaders config = new RequestHeaders();

  @Override public StreamSource build() {
    RequestHeaders config = this.config;
    HttpSourceFactory factory = (HttpSourceFactory) this;
    BaseStreamSource source = new HttpStreamSource(factory.userAgent, null, factory.connectTimeoutMillis,
        factory.readTimeoutMillis, false, config);
    TransferObserver listener = factory.listener;
    if (listener != null) {
      source.addObserver(listener);
    }
    return source;
  }
}
