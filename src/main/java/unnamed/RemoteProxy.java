/*
 * Binder proxy that tags each outgoing Parcel with the interface descriptor. Callers get a Parcel
 * from newParcel, write arguments, then call transact or transactForResult, which both recycle the
 * data Parcel.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import lombok.SneakyThrows;

public class RemoteProxy implements IInterface {
  public final IBinder remote;
  public final String descriptor;

  public RemoteProxy(IBinder remote, String descriptor) {
    this.remote = remote;
    this.descriptor = descriptor;
  }

  @Override
  public final IBinder asBinder() {
    return remote;
  }

  public final Parcel newParcel() {
    Parcel parcel = Parcel.obtain();
    parcel.writeInterfaceToken(descriptor);
    return parcel;
  }

  @SneakyThrows
  public final Parcel transactForResult(int flags, Parcel data) {
    Parcel result = Parcel.obtain();
    try {
      // The first parameter is passed as the binder transaction code.
      remote.transact(flags, data, result, 0);
      result.readException();
    } catch(RuntimeException e) {
      result.recycle();
      throw e;
    } finally {
      data.recycle();
    }
    return result;
  }

  @SneakyThrows
  public final void transact(int flags, Parcel data) {
    Parcel result = Parcel.obtain();
    try {
      remote.transact(flags, data, result, 0);
      result.readException();
    } finally {
      data.recycle();
      result.recycle();
    }
  }
}
