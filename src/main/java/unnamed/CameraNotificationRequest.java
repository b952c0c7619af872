package unnamed;

import android.content.Context;

import com.raldevia.kuna.models.Camera;

import org.json.JSONException;

/**
 * Turns one camera's notifications on or off: PATCHes notifications_enabled to the camera's URL
 * and stores the camera the server returns.
 */
public class CameraNotificationRequest extends ApiResponse {

    public interface CameraNotificationListener {
        void onCameraNotificationUpdated(CameraNotificationRequest request, Camera camera);
    }

    public final Camera camera;
    public final boolean notificationsEnabled;
    public final CameraNotificationListener listener;

    public CameraNotificationRequest(Context context, String token, Camera camera, boolean notificationsEnabled, CameraNotificationListener listener) {
        super(context, token);
        this.camera = camera;
        this.notificationsEnabled = notificationsEnabled;
        this.listener = listener;
        // PATCHes the camera's own URL, so only notifications_enabled changes.
        this.fullUrl = camera.getUrl();
        this.httpMethod = "patch";
    }

    @Override
    public void prepare() {
        parameters.put("notifications_enabled", notificationsEnabled);
    }

    @Override
    public void parseResponse() {
        super.parseResponse();
        if (hasError()) {
            return;
        }
        try {
            // The server's answer is stored into the given camera.
            CameraJsonParser.updateCamera(context, responseJson, camera);
        } catch (JSONException e) {
            GreetingUtils.recordException(e);
            errorCode = -5;
        }
    }

    @Override
    public void onResultDelivered() {
        // On failure the camera keeps the value it had before the request.
        if (hasError()) {
            camera.setNotificationsEnabled(!notificationsEnabled);
        }
        // Called on success and on failure alike, without a null check, so a listener is required.
        listener.onCameraNotificationUpdated(this, camera);
    }
}
