/*
 * Binder stub for the event-handler proxy interface. Code 1 unmarshals an event and passes it to
 * onEvent, code 2 replies with getId, and other codes return false. The casts require every
 * subclass to be an EventListenerProxy.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

public abstract class EventHandlerStub extends DescriptorBinder implements EventHandler {
    public EventHandlerStub() {
        super("com.google.android.gms.measurement.api.internal.IEventHandlerProxy");
    }

    @Override
    public final boolean onSubTransact(int code, Parcel data, Parcel reply, int flags) {
        if (code == 1) {
            // Reads must follow the sender's write order: origin, name, bundle, then timestamp.
            String origin = data.readString();
            String name = data.readString();
            Bundle bundle = (Bundle) ParcelUtils.readTyped(data, Bundle.CREATOR);
            long millis = data.readLong();
            ParcelUtils.checkFullyRead(data);
            ((EventListenerProxy) this).onEvent(origin, name, bundle, millis);
            reply.writeNoException();
            return true;
        } else if (code == 2) {
            int c = ((EventListenerProxy) this).getId();
            reply.writeNoException();
            reply.writeInt(c);
            return true;
        } else {
            return false;
        }
    }
}
