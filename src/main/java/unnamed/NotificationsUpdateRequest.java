package unnamed;

import android.content.Context;

import com.raldevia.kuna.models.Camera;

/**
 * Sends the camera's alert settings with a PATCH: notifications_enabled, and for a doorbell
 * doorbell_press_notifications_enabled too. The camera the server returns is stored and handed to
 * the listener.
 */
public class NotificationsUpdateRequest extends CameraRequest implements NotificationsRequest {
    public boolean notificationsEnabled;
    public boolean doorPressEnabled;
    public NotificationsRequest.Listener listener;
    public CameraRequest.CameraLoadListener loadListener;

    public NotificationsUpdateRequest(Context context, String token, Camera camera, boolean notificationsEnabled, boolean doorPressEnabled) {
        super(context, token, camera);
        this.notificationsEnabled = notificationsEnabled;
        this.doorPressEnabled = doorPressEnabled;
        // Sent as PATCH, so only the fields prepare puts are sent.
        this.httpMethod = "patch";
    }

    @Override
    public void prepare() {
        parameters.put("notifications_enabled", notificationsEnabled);
        // The doorbell press flag is only sent for doorbells; for other cameras doorPressEnabled
        // is ignored.
        if (camera.isDoorbell()) {
            parameters.put("doorbell_press_notifications_enabled", doorPressEnabled);
        }
    }

    /**
     * Both listeners may be set; the alerts listener is told first, then loadListener, each with
     * the same camera.
     */
    @Override
    public void onResultDelivered() {
        if (listener != null) {
            listener.onNotificationsUpdated(this, camera);
        }
        if (loadListener != null) {
            loadListener.onRequestComplete(this, camera);
        }
    }
}
