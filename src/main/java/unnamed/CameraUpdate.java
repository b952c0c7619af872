/*
 * Adds nothing to CameraRequest's fetch and copy step. Once the result is delivered, the same
 * camera object, updated in place, goes to the listener when one was given.
 */
package unnamed;

import android.content.Context;

import com.raldevia.kuna.models.Camera;

/**
 * Reloads one camera's details from its URL into the camera.
 */
public class CameraUpdate extends CameraRequest {

    public interface CameraChangeListener {
        void onCameraChanged(CameraUpdate request, Camera camera);
    }

    public CameraChangeListener listener;

    public CameraUpdate(Context context, String token, Camera camera, CameraChangeListener listener) {
        super(context, token, camera);
        this.listener = listener;
    }

    @Override
    public void onResultDelivered() {
        if (listener != null) {
            listener.onCameraChanged(this, camera);
        }
    }
}
