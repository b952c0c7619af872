package unnamed;

import com.raldevia.kuna.models.Camera;

/**
 * A change of a camera's motion sensitivity made for "apply to other cameras".
 */
public interface MotionRequest extends ApiResult {
    /**
     * Receives the request and the camera it changed, so results from several cameras can be told
     * apart.
     */
    interface MotionListener {
        void onMotionApplied(MotionRequest request, Camera camera);
    }
}
