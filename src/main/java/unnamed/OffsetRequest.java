package unnamed;

import android.content.Context;

import com.raldevia.kuna.models.Camera;

/**
 * Sends the dusk and dawn offsets and the motion timeout already set on the camera (PATCH) and
 * reads the camera back.
 */
public class OffsetRequest extends CameraRequest implements OptionRequest {
    public OptionRequest.OptionListener listener;

    public OffsetRequest(Context context, String token, Camera camera, OptionRequest.OptionListener listener) {
        super(context, token, camera);
        this.listener = listener;
        // PATCH with the values read from the camera in prepare, so they must be set on the camera
        // before sending.
        this.httpMethod = "patch";
    }

    @Override
    public void prepare() {
        parameters.put("dusk_offset", camera.getDuskOffset());
        parameters.put("dawn_offset", camera.getDawnOffset());
        parameters.put("motion_timeout", camera.getMotionTimeout());
    }

    /**
     * Reports the camera field to the option listener; without a listener the result is dropped.
     */
    @Override
    public void onResultDelivered() {
        if (listener != null) {
            listener.onOptionApplied(this, camera);
        }
    }
}
