/*
 * Keeps a context and LocationManager together with a mutable LocationState holding an
 * availability flag and a last-update time.
 */
package unnamed;

import android.content.Context;
import android.location.LocationManager;

public class LocationHolder {
    public static LocationHolder instance;

    public static class LocationState {
        public boolean available;
        public long lastUpdate;
    }

    public final Context context;
    public final LocationManager locationManager;
    public final LocationState state = new LocationState();

    public LocationHolder(Context context, LocationManager manager) {
        this.context = context;
        locationManager = manager;
    }
}
