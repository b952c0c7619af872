/*
 * Binder base that registers itself under the descriptor passed to its constructor and hands
 * incoming transactions to onSubTransact, which subclasses override for their own call codes; the
 * default reports every code as unhandled by returning false.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderStub extends Binder implements IInterface {
    public BinderStub(String str) {
        attachInterface(this, str);
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this;
    }

    @Override // android.os.Binder
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Codes above 16777215 lie outside the user call range, so Binder gets them first; lower
        // codes must carry the matching interface token before reaching onSubTransact.
        if (i > 16777215) {
            if (super.onTransact(i, parcel, parcel2, i2)) {
                return true;
            }
        } else {
            parcel.enforceInterface(getInterfaceDescriptor());
        }
        return onSubTransact(i, parcel, parcel2, i2);
    }

    public boolean onSubTransact(int i, Parcel parcel, Parcel parcel2, int i2) {
        return false;
    }
}
