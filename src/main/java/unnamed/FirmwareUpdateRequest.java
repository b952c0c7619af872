package unnamed;

import android.content.Context;

import com.raldevia.kuna.KunaApplication;
import com.raldevia.kuna.models.Camera;

/**
 * Asks the camera to start its firmware update: a POST on the camera's firmware/ path. When the
 * update is accepted (or the camera drops the connection while restarting, -8), the start time is
 * stored on the camera.
 */
public class FirmwareUpdateRequest extends CameraRequest implements CameraStatusRequest {
    public CameraStatusRequest.Callback callback;

    public FirmwareUpdateRequest(Context context, String token, Camera camera, CameraStatusRequest.Callback callback) {
        super(context, token, camera);
        this.callback = callback;
        this.httpMethod = "post";
        this.fullUrl = camera.getUrl() + "firmware/";
        this.parseCamera = false;
    }

    @Override
    public void onResultDelivered() {
        // A dropped connection (-8) counts as accepted, since the camera restarts to update.
        if (!hasError() || errorCode == -8) {
            camera.setUpdatingFirmwareStartTime(System.currentTimeMillis());
            // The camera row is replaced to keep the start time.
            KunaApplication.daoSession.insertOrReplace(camera);
        }
        // Called on success and failure alike, so callback must not be null.
        callback.onCameraStatus(this, camera);
    }
}
