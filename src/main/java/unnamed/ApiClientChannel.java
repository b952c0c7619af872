package unnamed;

import android.os.Bundle;

/**
 * A common supertype for the client used to interact with a remote API.
 */
public interface ApiClientChannel {

  void connect();

  void disconnect();

  boolean isConnected();

  <A extends ServiceBinder.ClientBase, T extends com.google.android.gms.common.api.internal.a<? extends ApiResult, A>> T execute(T binder);

  void onConnected(Bundle bundle);
  void enqueue(ErrorResult result, ServiceBinder<?> binder, boolean optional);
  void onConnectionSuspended(int i);
}
