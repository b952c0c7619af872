package unnamed;

import com.raldevia.kuna.models.LocationWrapper;

/**
 * Told the phone's location that the setup host found for the camera; failed when none was found.
 */
public interface LocationSelectListener {
    /**
     * Check failed before relying on location.
     */
    void onLocationSelected(LocationWrapper location, boolean failed);
}
