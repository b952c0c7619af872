package unnamed;

import com.raldevia.kuna.models.Camera;

/**
 * A finished request that started the camera's firmware update.
 */
public interface CameraStatusRequest extends ApiResult {
    /**
     * Gets the camera the update was started for.
     */
    interface Callback {
        void onCameraStatus(CameraStatusRequest request, Camera camera);
    }
}
