/*
 * Creates a MapClient from the context, looper, options and both connection listeners; the req
 * argument is not passed on.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

public final class ClientFactory extends ServiceBinder.ClientBuilder {

  @Override
  public final ServiceBinder.Client createClient(Context context, Looper looper, ClientOptions clientSettings, Object req, ConnectionCallbacks.ConnectionCallbacksListener listener, ConnectionCallbacks.ConnectionFailedListener failedListener) {
    return new MapClient(context, looper, clientSettings, listener, failedListener);
  }
}
