/*
 * Adapts a MeasurementEventListener to an EventHandler: each event is passed on unchanged, and a
 * RemoteException from the handler is logged through the service's logger rather than thrown.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class ServiceEventListener implements MeasurementEventListener {

	public final AppMeasurementDynamiteService service;
	public final EventHandler delegate;

	public final void onEvent(String s, String s1, Bundle bundle, long l) {
		try {
			delegate.handleEvent(s, s1, bundle, l);
			return;
		} catch (RemoteException remoteexception) {
			// When service.a is null, the exception is dropped without logging.
			if (service.a != null)
				service.a.getLogger().errors.log(
					"Event listener threw exception", remoteexception);
		}
	}

	public ServiceEventListener(AppMeasurementDynamiteService service, EventHandler delegate) {
		this.service = service;
		this.delegate = delegate;
	}
}
