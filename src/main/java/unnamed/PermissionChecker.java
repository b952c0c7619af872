package unnamed;

import android.content.Context;
import android.location.LocationManager;
import android.os.Build;

/**
 * A Bluetooth LE scan finds nothing on Android 6 and later while location services are off.
 */
public class PermissionChecker {

    /**
     * True when location services are on (always true before Android 6).
     */
    public static boolean check(Context context) {
        // Below API 23 a scan needs no location services, so the check always passes.
        if (Build.VERSION.SDK_INT < 23)
            return true;
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Without a location service a scan cannot find anything, so this counts as off.
        if (locationManager == null)
            return false;
        // Either provider being on is enough.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
