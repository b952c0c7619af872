/*
 * Asks the owner's measurement service for conditional properties and publishes the answer into a
 * shared AtomicReference, then notifies a thread waiting on that reference. When there is no
 * connected service, or the call throws a RemoteException, it logs the problem and publishes an
 * empty list instead, so the waiter is still woken with a value.
 */
package unnamed;

import android.os.RemoteException;
import android.text.TextUtils;

import java.util.Collections;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class ConditionalPropertiesFetcher implements Runnable {
    public final String namespace;
    public final RequestType options;
    public final String key;
    public final AtomicReference resultHolder;
    public final MeasurementServiceClient owner;

    @Override
    public final void run() {
        // Locking the reference and notifying in finally lets a caller waiting on it resume after
        // any outcome, including the empty fallback.
        synchronized (this.resultHolder) {
            try {
                MeasurementServiceInterface service = this.owner.service;
                if (service == null) {
                    ((AppContext) this.owner.host).getLogger().error.log("(legacy) Failed to get conditional properties; not connected to service", null, this.key, this.namespace);
                    this.resultHolder.set(Collections.emptyList());
                    return;
                }

                if (!TextUtils.isEmpty((CharSequence) null)) {
                    this.resultHolder.set(service.getConditionalPropertiesForApp(null, this.key, this.namespace));
                } else {
                    Objects.requireNonNull(this.options, "null reference");
                    this.resultHolder.set(service.getConditionalProperties(this.key, this.namespace, this.options));
                }

                // Reached only after a successful call; both failure paths return or jump before
                // it.
                this.owner.recordServiceCall();
            } catch (RemoteException e) {
                ((AppContext) this.owner.host).getLogger().error.log("(legacy) Failed to get conditional properties; remote exception", null, this.key, e);
                this.resultHolder.set(Collections.emptyList());
            } finally {
                this.resultHolder.notify();
            }
        }
    }

    public ConditionalPropertiesFetcher(MeasurementServiceClient owner, AtomicReference resultHolder, String key, String namespace, RequestType options) {
        this.owner = owner;
        this.resultHolder = resultHolder;
        this.key = key;
        this.namespace = namespace;
        this.options = options;
    }
}
