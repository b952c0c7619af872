/*
 * PATCHes a camera's motion sensitivity and reports back to one of two listener kinds. Each
 * constructor sets the value and the HTTP method; prepare puts the value into the request
 * parameters, and onResultDelivered calls whichever listener is non-null.
 */
package unnamed;

import android.content.Context;

import com.raldevia.kuna.models.Camera;

/**
 * Sends a camera's motion sensitivity (0..255, PATCH) and reads the camera back.
 */
public class SensitivityRequest extends CameraRequest implements MotionRequest {

    public interface Listener {
        void onSensitivityUpdated(SensitivityRequest request, Camera camera);
    }

    public int sensitivity;
    public Listener listener;
    public MotionRequest.MotionListener motionListener;

    public SensitivityRequest(Context context, String token, Camera camera, int sensitivity, Listener listener) {
        super(context, token, camera);
        this.sensitivity = sensitivity;
        this.listener = listener;
        this.httpMethod = "patch";
    }

    public SensitivityRequest(Context context, String token, Camera camera, int sensitivity, MotionRequest.MotionListener listener) {
        super(context, token, camera);
        this.sensitivity = sensitivity;
        this.motionListener = listener;
        this.httpMethod = "patch";
    }

    @Override
    public void prepare() {
        parameters.put("sensitivity", sensitivity);
    }

    @Override
    public void onResultDelivered() {
        // With the constructors alone only one listener is set, so one callback fires per
        // delivery.
        if (listener != null) {
            listener.onSensitivityUpdated(this, camera);
        }
        if (motionListener != null) {
            motionListener.onMotionApplied(this, camera);
        }
    }
}
