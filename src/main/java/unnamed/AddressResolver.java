package unnamed;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import java.io.IOException;
import java.util.List;

/**
 * Turns a point into a street address with the device's geocoder.
 */
public final class AddressResolver {

    private AddressResolver() {
    }

    /**
     * The first address line the device's geocoder gives for the point, or null.
     */
    public static String resolve(Context context, double latitude, double longitude) {
        if (!Geocoder.isPresent()) {
            return null;
        }
        try {
            List<Address> addresses = new Geocoder(context).getFromLocation(latitude, longitude, 1);
            if (addresses != null && !addresses.isEmpty()) {
                return addresses.get(0).getAddressLine(0);
            }
        } catch (IOException | IllegalArgumentException e) {
            ErrorLogger.recordException(e);
        }
        return null;
    }
}
