/*
 * Abstract base for callbacks carrying a fixed int type; subclasses implement delivery to a
 * service holder, a listener, a status or an exception.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public abstract class ApiCallback {

    public final int type;

	public abstract void notifyCallback(Listener listener, boolean flag);

    public abstract void onStatus(Status status);

    public abstract void onException(Exception exception);

    public abstract void dispatch(ServiceHolder<?> holder) throws DeadObjectException;

    /**
     * Builds a status with code 19 whose message is the exception's simple class name, ": ", then
     * its localized message.
     */
    public static Status fromRemoteException(RemoteException e)
    {
        return new Status(19, e.getClass().getSimpleName() + ": " + e.getLocalizedMessage());
    }

    public ApiCallback(int type)
    {
        this.type = type;
    }

}
