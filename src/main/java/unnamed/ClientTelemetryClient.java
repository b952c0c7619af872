/*
 * Binder proxy that attaches the given IBinder to the IClientTelemetryService interface
 * descriptor.
 */
package unnamed;

import android.os.IBinder;

public final class ClientTelemetryClient extends BaseProxy {
    public ClientTelemetryClient(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.common.internal.service.IClientTelemetryService", 0);
    }
}
