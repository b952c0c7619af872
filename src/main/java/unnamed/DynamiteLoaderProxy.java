/*
 * Client-side proxy for the Google Play services dynamite loader binder interface, identified by
 * its interface descriptor. Both calls marshal the same four arguments in the same order: target
 * binder, module name, version and options binder. They differ only in the transaction code, 2 or
 * 3. Each reads one strong binder from the reply and wraps it as a RemoteObject.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class DynamiteLoaderProxy extends BaseProxy {
  public DynamiteLoaderProxy(IBinder binder) {
    super(binder, "com.google.android.gms.dynamite.IDynamiteLoaderV2");
  }

  public final RemoteObject callCreateModule(RemoteObject target, String name, int version, RemoteObject options) throws RemoteException {
    // The write order must match the order in which the remote side reads the arguments;
    // reordering the writes breaks the call.
    Parcel data = this.obtainData();
    ParcelHelper.writeBinder(data, target);
    data.writeString(name);
    data.writeInt(version);
    ParcelHelper.writeBinder(data, options);
    Parcel reply = this.transact(2, data);
    RemoteObject result = RemoteObject.Stub.asInterface(reply.readStrongBinder());
    // The reply is recycled once its binder has been read, so the parcel must not be touched after
    // this line.
    reply.recycle();
    return result;
  }

  public final RemoteObject callLoadModule(RemoteObject target, String name, int version, RemoteObject options) throws RemoteException {
    Parcel data = this.obtainData();
    ParcelHelper.writeBinder(data, target);
    data.writeString(name);
    data.writeInt(version);
    ParcelHelper.writeBinder(data, options);
    Parcel reply = this.transact(3, data);
    RemoteObject result = RemoteObject.Stub.asInterface(reply.readStrongBinder());
    reply.recycle();
    return result;
  }
}
