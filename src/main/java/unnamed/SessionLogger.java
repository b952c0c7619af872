package unnamed;

/**
 * The cameras the user is watching: the one the live screen shows now and the one last picked.
 * Pushes about them are not shown as notifications.
 */
public class SessionLogger {

    /**
     * Null when no camera is active, after SelectedCamera.set(null).
     */
    public static String getCurrentSerial() {
        return AppConfig.activeCameraSerial;
    }

    public static String getLastSerial() {
        return AppConfig.selectedCameraSerial;
    }
}
