/*
 * Contract for a map view implementation reached through an Android binder interface, so each call
 * can fail with RemoteException. Setup goes through initialize, which takes a wrapped object, map
 * options and a Bundle, after which the host forwards its creation, start, resume, pause, stop,
 * destroy, low-memory and state-saving events one method each.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.OnMapReadyCallback;

public interface MapViewDelegate extends IInterface {
    void initialize(final ObjectWrapper objectWrapper, final GoogleMapOptions googleMapOptions, final Bundle bundle) throws RemoteException;

    /**
     * The map is not returned here; it is handed to the callback once ready.
     */
    void getMapAsync(final OnMapReadyCallback onMapReadyCallback) throws RemoteException;

    /**
     * The created view comes back wrapped in an ObjectWrapper, so the caller must unwrap it.
     */
    ObjectWrapper onCreateView(final ObjectWrapper objectWrapper, final ObjectWrapper objectWrapper2, final Bundle bundle) throws RemoteException;

    void onCreate(final Bundle bundle) throws RemoteException;

    void onResume() throws RemoteException;

    void onPause() throws RemoteException;

    void onDestroy() throws RemoteException;

    void onLowMemory() throws RemoteException;

    void onSaveState(final Bundle bundle) throws RemoteException;

    void onStart() throws RemoteException;

    void onStop() throws RemoteException;

    void onDestroyView() throws RemoteException;
}
