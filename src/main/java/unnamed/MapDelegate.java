/*
 * Binder interface for a remote map service, so every call may throw RemoteException. Contexts
 * travel as WrappedObject. The service hands back further delegates for map views, map fragments,
 * street view, info windows and internal access.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.StreetViewPanoramaOptions;

public interface MapDelegate extends IInterface {

  void initialize(WrappedObject context, int activation_request_code) throws RemoteException;

  MapViewDelegate createMapView(WrappedObject context) throws RemoteException;

  MapFragmentDelegate createMapFragment(WrappedObject context, GoogleMapOptions options) throws RemoteException;

  StreetViewFragmentDelegate createStreetViewFragment(WrappedObject context, StreetViewPanoramaOptions options) throws RemoteException;

  GoogleMapDelegate getMapDelegate() throws RemoteException;

  InternalDelegate getInternalDelegate() throws RemoteException;

  InfoWindowDelegate createInfoWindow(WrappedObject context) throws RemoteException;
}
