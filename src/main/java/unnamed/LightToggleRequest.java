/*
 * Builds a PATCH camera request whose body carries bulb_on taken from turnOn, and on delivery
 * passes itself and the camera to the listener when one is set.
 */
package unnamed;

import android.content.Context;

import com.raldevia.kuna.models.Camera;

/**
 * Switches a camera's light: PATCHes bulb_on with turnOn and reads the camera back.
 */
public class LightToggleRequest extends CameraRequest implements CameraEvent {
    public boolean turnOn;
    public CameraEvent.CameraListener listener;

    public LightToggleRequest(Context context, String token, Camera camera, CameraEvent.CameraListener listener) {
        super(context, token, camera);
        this.listener = listener;
        this.httpMethod = "patch";
    }

    @Override
    public void prepare() {
        // Callers set turnOn before sending; left unset it is false, which asks to turn the light
        // off.
        parameters.put("bulb_on", turnOn);
    }

    @Override
    public void onResultDelivered() {
        if (listener != null) {
            listener.onCameraEvent(this, camera);
        }
    }
}
