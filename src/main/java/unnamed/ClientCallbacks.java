/*
 * Forwards connection events (connected, suspended, failed) to an attached helper, adding the
 * stored client and flag to failures.
 */
package unnamed;

import android.os.Bundle;

public final class ClientCallbacks implements ApiClient.ConnectionCallbacksListener, ApiClient.ConnectionFailedListener {
    public final ServiceBinder<?> client;
    /**
     * Passed unchanged, with the client, to the helper's onFailed.
     */
    public final boolean flag;

    /**
     * Must be set before the client connects, because every forward goes through getDelegate,
     * which rejects null.
     */
    public ClientConnectionHelper delegate;

    public final ClientConnectionHelper getDelegate() {
        Checks.checkNotNull(this.delegate, "Callbacks must be attached to a ClientConnectionHelper instance before connecting the client.");
        return this.delegate;
    }

    @Override
    public final void onSuspended(int cause) {
        this.getDelegate().onSuspended(cause);
    }

    @Override
    public final void onFailed(ErrorResult result) {
        this.getDelegate().onFailed(result, client, flag);
    }

    @Override
    public final void onConnected(Bundle bundle) {
        this.getDelegate().onConnected(bundle);
    }

    public ClientCallbacks(ServiceBinder<?> client, boolean flag) {
        this.client = client;
        this.flag = flag;
    }
}
