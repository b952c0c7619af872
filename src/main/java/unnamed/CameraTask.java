package unnamed;

import com.raldevia.kuna.models.Camera;

/**
 * A finished request that changed a camera's settings; the callback gets the camera as the
 * server returned it.
 */
public interface CameraTask extends ApiResult {
    /**
     * Gets the camera as the server returned it after the change.
     */
    interface Callback {
        void onTaskResult(CameraTask task, Camera camera);
    }
}
