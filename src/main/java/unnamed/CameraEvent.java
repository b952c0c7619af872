package unnamed;

import com.raldevia.kuna.models.Camera;

/**
 * The outcome of switching a camera's light.
 */
public interface CameraEvent extends ApiResult {
    interface CameraListener {
        /**
         * Gets the event and the camera whose light was switched.
         */
        void onCameraEvent(CameraEvent event, Camera camera);
    }
}
