package unnamed;

import android.content.Context;

import com.raldevia.kuna.models.Camera;

/**
 * Removes a user's shared access to the camera: a DELETE on the camera's users/ path with the
 * user's e-mail.
 */
public class SharedUserDeleteRequest extends CameraRequest implements DelayedDeleteRequest {
    public String email;
    public DelayedDeleteRequest.Listener listener;

    public SharedUserDeleteRequest(Context context, String token, Camera camera, String email, DelayedDeleteRequest.Listener listener) {
        super(context, token, camera);
        this.email = email;
        this.listener = listener;
        this.httpMethod = "delete";
        this.fullUrl = camera.getUrl() + "users/";
        // The answer is not the camera.
        this.parseCamera = false;
    }

    @Override
    public void prepare() {
        parameters.put("email", email);
    }

    @Override
    public void onResultDelivered() {
        // The listener is called on success and on failure alike and must check hasError itself.
        listener.onDelayedDelete(this);
    }
}
