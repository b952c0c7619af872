package unnamed;

import com.raldevia.kuna.models.Camera;

/**
 * A finished request that switched off the camera's area of interest.
 */
public interface AoiDisableRequest extends ApiResult {
    /**
     * Gets the finished request together with the camera it acted on.
     */
    interface Listener {
        void onAoiDisabled(AoiDisableRequest request, Camera camera);
    }
}
