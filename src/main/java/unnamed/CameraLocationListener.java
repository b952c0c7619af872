package unnamed;

/**
 * The screen told when the camera's location change is done (SelectCameraInfoActivity, which
 * CameraLocationRequest updates directly).
 */
public interface CameraLocationListener {
}
