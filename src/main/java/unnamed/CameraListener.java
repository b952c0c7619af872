/*
 * ApiResult subtype whose nested callback reports a camera with the listener.
 */
package unnamed;

import com.raldevia.kuna.models.Camera;

public interface CameraListener extends ApiResult {
    interface CameraCallback {
        void onCameraEvent(CameraListener cameraListener, Camera camera);
    }
}
