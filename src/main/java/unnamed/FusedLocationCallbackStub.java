/*
 * Binder proxy that talks to a remote fused-location callback under its interface descriptor.
 */
package unnamed;

import android.os.IBinder;

public final class FusedLocationCallbackStub extends BinderStub implements FusedLocationCallbacks {
    public FusedLocationCallbackStub(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.location.internal.IFusedLocationProviderCallback", 1);
    }
}
