package unnamed;

import com.raldevia.kuna.models.Camera;

/**
 * A change of a camera's speaker volume made for "apply to other cameras".
 */
public interface QualityRequest extends ApiResult {
    /**
     * Receives the finished request together with the camera it changed.
     */
    interface QualityListener {
        void onQualityApplied(QualityRequest request, Camera camera);
    }
}
