/*
 * Handles a connection result for a broker callback. It finds the callback's holder by key and
 * stops if none is registered. On success it marks the callback connected and then connects the
 * client; a failed result goes to the holder unchanged.
 */
package unnamed;

public final class BrokerConnectTask implements Runnable {

    public final BrokerCallback callback;
    public final ErrorResult result;

    @Override
    public final void run() {
        BrokerService service = this.callback.binder;
        ServiceHolder holder;
        holder = service.holders.get(this.callback.key);

        if (holder == null) {
            return;
        }
        if (this.result.isSuccess()) {
            this.callback.connected = true;
            // Since connected was just set to true, this branch turns only on whether the client
            // is already connected.
            if (this.callback.client.isConnected() && this.callback.connected) {
                Callback cb = this.callback.pending;
                if (cb != null) {
                    this.callback.client.connect(cb, this.callback.extras);
                }
            } else {
                try {
                    // get the service
                    this.callback.client.connect(null, this.callback.client.getServiceOptions());
                } catch (SecurityException exception) {
                    this.callback.client.logError("Failed to get service from broker.");
                    // A SecurityException from connect reaches the holder as a new ErrorResult
                    // with code 10 and no second argument.
                    holder.notifyResult(new ErrorResult(10), null);
                }
            }
        } else {
            holder.notifyResult(this.result, null);
        }
    }

    public BrokerConnectTask(BrokerCallback brokerCallback, ErrorResult result) {
        this.callback = brokerCallback;
        this.result = result;
    }
}
