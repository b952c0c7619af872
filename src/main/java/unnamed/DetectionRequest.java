package unnamed;

import com.raldevia.kuna.models.Camera;

/**
 * A load of a camera's Sight settings.
 */
public interface DetectionRequest extends ApiResult {
    interface DetectionListener {
        void onSightSettingsLoaded(DetectionRequest request, Camera camera);
    }
}
