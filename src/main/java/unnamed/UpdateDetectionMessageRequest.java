/*
 * Sets a camera's play_msg_on_detect to messageId through a PATCH request; once the result is
 * delivered, the listener gets this request and the camera.
 */
package unnamed;

import android.content.Context;

import com.raldevia.kuna.models.Camera;

/**
 * Sends the message the camera plays on detection (play_msg_on_detect) with a PATCH.
 */
public class UpdateDetectionMessageRequest extends CameraRequest implements DetectionMessageRequest {
    public int messageId;
    public DetectionMessageRequest.Listener listener;

    public UpdateDetectionMessageRequest(Context context, String token, Camera camera, int messageId, DetectionMessageRequest.Listener listener) {
        super(context, token, camera);
        this.messageId = messageId;
        this.listener = listener;
        this.httpMethod = "patch";
    }

    @Override
    public void prepare() {
        // messageId goes out unchanged as the play_msg_on_detect parameter.
        parameters.put("play_msg_on_detect", messageId);
    }

    @Override
    public void onResultDelivered() {
        // listener is not null-checked here, so the constructor must be given one.
        listener.onDetectionMessageUpdated(this, camera);
    }
}
