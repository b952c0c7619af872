package unnamed;

import com.raldevia.kuna.models.Camera;

/**
 * A change of a camera's light options (dusk and dawn offsets, motion timeout) made for "apply
 * to other cameras".
 */
public interface OptionRequest extends ApiResult {
    /**
     * Receives the request and the camera whose light options were changed.
     */
    interface OptionListener {
        void onOptionApplied(OptionRequest request, Camera camera);
    }
}
