package unnamed;

/**
 * The screen that waits for CameraOwnershipTask: the camera setup (SetupCameraActivity).
 */
public interface OwnershipCallback {
}
