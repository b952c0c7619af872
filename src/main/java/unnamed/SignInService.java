/*
 * A binder interface for a sign-in service: fetching a result, checking the connection, and
 * validating requests. Any call can throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface SignInService extends IInterface {

  SignInResponse fetchResult(SignInRequest request) throws RemoteException;

  boolean isConnected() throws RemoteException;

  boolean isAllowed(ValidationRequest request, ValidationCallback listener) throws RemoteException;
}
