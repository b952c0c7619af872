package unnamed;

import android.content.Context;

import com.raldevia.kuna.KunaApplication;
import com.raldevia.kuna.models.Camera;

import org.json.JSONException;

/**
 * Loads a camera's Sight settings (GET sight/): whether Sight is on, its confidence level and
 * which detections notify. They are stored on the camera.
 */
public class CameraSightRequest extends CameraRequest implements DetectionRequest {
    public DetectionRequest.DetectionListener listener;

    public CameraSightRequest(Context context, String token, Camera camera, DetectionRequest.DetectionListener listener) {
        super(context, token, camera);
        this.listener = listener;
        // The Sight settings live under the camera URL, e.g. ".../cameras/7/" becomes
        // ".../cameras/7/sight/".
        this.fullUrl = camera.getUrl() + "sight/";
        // The answer is not a camera, so the base class must not merge it.
        this.parseCamera = false;
    }

    @Override
    public void parseResponse() {
        super.parseResponse();
        if (hasError()) {
            return;
        }
        try {
            SightSettingsRequest.readSight(responseJson, camera);
            // The Sight values read into camera are saved to the local database at once.
            KunaApplication.daoSession.insertOrReplace(camera);
        } catch (JSONException e) {
            GreetingUtils.recordException(e);
            errorCode = -5;
        }
    }

    /**
     * The listener is told even when the request failed; camera then keeps its old Sight values.
     */
    @Override
    public void onResultDelivered() {
        if (listener != null) {
            listener.onSightSettingsLoaded(this, camera);
        }
    }
}
