package unnamed;

import com.raldevia.kuna.models.Camera;

/**
 * A finished request that changed the message the camera plays on detection.
 */
public interface DetectionMessageRequest extends ApiResult {
    interface Listener {
        void onDetectionMessageUpdated(DetectionMessageRequest request, Camera camera);
    }
}
