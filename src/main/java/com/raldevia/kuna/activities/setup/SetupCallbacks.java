package com.raldevia.kuna.activities.setup;

import com.raldevia.kuna.models.Camera;
import com.raldevia.kuna.models.Wifi;

/**
 * What the camera setup steps require of their host activity (SetupCameraActivity).
 */
public interface SetupCallbacks {
    /** The camera being set up. */
    Camera getCamera();

    /** The Wi-Fi network chosen for the camera. */
    Wifi getWifi();

    /** Leaves the current step. */
    void goBack();

    /** Shows the step with this index. */
    void showStep(int step);

    /** Tells the host whether the Wi-Fi password field is still empty. */
    void setLocationEnabled(boolean passwordEmpty);
}
