package unnamed;

import com.raldevia.kuna.models.Camera;

/**
 * A change of what a camera alerts on (its detection tiles) made for "apply to other cameras".
 */
public interface AlertRequest extends ApiResult {
    interface AlertListener {
        void onAlertApplied(AlertRequest request, Camera camera);
    }
}
