package unnamed;

/**
 * A finished request that loaded the user's data the camera screens depend on (greetings, shared
 * access). The listener is told once the request is done, successful or not.
 */
public interface CameraStatus extends ApiResult {

    /**
     * Called once per finished request, whether it worked or not.
     */
    interface CameraStatusListener {
        void onCameraStatus(CameraStatus status);
    }
}
