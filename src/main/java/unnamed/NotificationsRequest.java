package unnamed;

import com.raldevia.kuna.models.Camera;

/**
 * A finished request that changed the camera's alert settings.
 */
public interface NotificationsRequest extends ApiResult {
    /**
     * Receives the request and the camera whose alert settings changed.
     */
    interface Listener {
        void onNotificationsUpdated(NotificationsRequest request, Camera camera);
    }
}
