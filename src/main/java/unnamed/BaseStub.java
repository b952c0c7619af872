/*
 * Binder base that registers itself under a given descriptor and routes each incoming transaction.
 * Codes above the user range go to Binder's own handling first; user-range codes must carry the
 * matching descriptor. Anything not yet handled is passed to onTransactInternal.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BaseStub extends Binder implements IInterface {

    public BaseStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public boolean onTransact(int iCode, Parcel iData, Parcel iResult, int iFlags) throws RemoteException {
        boolean bl;
        // 0xffffff is the last user-defined call code; higher codes belong to Binder itself.
        if (iCode > 0xffffff) {
            bl = super.onTransact(iCode, iData, iResult, iFlags);
        } else {
            iData.enforceInterface(this.getInterfaceDescriptor());
            bl = false;
        }
        if (!bl) bl = this.onTransactInternal(iCode, iData, iResult, iFlags);
        return bl;
    }

    public boolean onTransactInternal(
            int iCode,
            Parcel iData,
            Parcel iResult,
            int iFlags
    ) {
        throw null;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

}
