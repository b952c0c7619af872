package unnamed;

import android.app.Activity;

/**
 * Renews the push registration after an app update: show keeps the registration for the
 * installed version (AppHelper.saveRegistration) and tells the callbacks the device is connected
 * again.
 */
public class RegistrationDialog {
    public final Activity activity;
    public final String registrationId;
    public final DeviceListTask.ConnectionCallbacks callbacks;

    public RegistrationDialog(Activity activity, String registrationId, DeviceListTask.ConnectionCallbacks callbacks) {
        this.activity = activity;
        this.registrationId = registrationId;
        this.callbacks = callbacks;
    }

    public void show() {
        // Saved before the callbacks run, so anything they start finds the registration stored;
        // callbacks may be null.
        AppHelper.saveRegistration(activity, registrationId);
        if (callbacks != null) {
            callbacks.onConnected();
        }
    }
}
