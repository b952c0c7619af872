/*
 * Runnable that fetches an app instance id while holding the monitor of a shared AtomicReference,
 * then wakes one waiting thread through notify. If ANALYTICS_STORAGE consent is granted and the
 * owner's service client exists, the task stores the returned id in the reference. A non-null id
 * is also written to the host's cached state and to persistent storage. If consent is denied, the
 * cached and stored ids and the reference are all cleared to null.
 */
package unnamed;

import android.os.RemoteException;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class AppInstanceIdTask implements Runnable
{

    public final OwnerType owner;

    public final AtomicReference resultRef;
    public final RequestType request;

    public AppInstanceIdTask(OwnerType o, AtomicReference ref, RequestType req)
    {
        owner = o;
        resultRef = ref;
        request = req;
    }


    @Override
    public final void run()
    {
        // notify in the finally block must run while this monitor is held; calling it outside the
        // block would throw IllegalMonitorStateException.
        synchronized (this.resultRef) {
            try {
                ObservabilityConfigurator host = ((ObservabilityConfigurator) this.owner.host);
                if (host.getStorage().getConsentSettings().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                    AppInstanceIdClient client = this.owner.service;
                    // If there is no client, resultRef keeps whatever value it already had, and
                    // afterServiceCall is skipped.
                    if (client == null) {
                        host = ((ObservabilityConfigurator) this.owner.host);
                        host.getLogger().error.log("Failed to get app instance id");
                    } else {
                        // The NullPointerException from a null request is not caught below, so it
                        // propagates out of run after the finally block has notified.
                        Objects.requireNonNull(request, "null reference");
                        this.resultRef.set(client.getAppInstanceId(request));
                        String appInstanceId = ((String) this.resultRef.get());
                        if (appInstanceId != null) {
                            ((ObservabilityConfigurator) this.owner.host).getState()
                                    .cachedAppInstanceId
                                    .set(appInstanceId);
                            ((ObservabilityConfigurator) owner.host).getStorage().appInstanceId.save(appInstanceId);
                        }

                        // Runs even when the returned id is null, but not when getAppInstanceId
                        // throws RemoteException.
                        this.owner.afterServiceCall();
                    }
                } else {
                    host.getLogger().debug.log("Analytics storage consent denied; will not get app instance id");
                    ((ObservabilityConfigurator) this.owner.host).getState().cachedAppInstanceId.set(null);
                    ((ObservabilityConfigurator) this.owner.host).getStorage().appInstanceId.save(null);
                    this.resultRef.set(null);
                    // The finally block still runs on this return, so a waiting thread is woken
                    // with a null result.
                    return;
                }
            } catch (RemoteException e) {
                ((ObservabilityConfigurator) this.owner.host).getLogger().error.log("Failed to get app instance id", e);
            } finally {
                // Wakes the thread waiting on resultRef
                this.resultRef.notify();
            }
        }
    }
}
