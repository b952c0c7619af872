package unnamed;

import com.raldevia.kuna.models.Camera;

/**
 * The camera the app is working on, kept as AppConfig's active camera serial.
 */
public final class SelectedCamera {
    private SelectedCamera() {
    }

    public static void set(Camera camera) {
        // A null camera clears the active serial.
        AppConfig.activeCameraSerial = camera != null ? camera.getSerialNumber() : null;
    }
}
