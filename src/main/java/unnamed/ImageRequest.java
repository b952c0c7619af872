package unnamed;

import com.raldevia.kuna.models.Camera;

/**
 * A request for a camera's latest image; the bytes end up in the camera's image bytes.
 */
public interface ImageRequest extends ApiResult {
    interface Callback {
        /**
         * camera is the one whose image was requested.
         */
        void onImageResult(ImageRequest request, Camera camera);
    }
}
