package unnamed;

import android.content.Context;

import com.raldevia.kuna.models.Camera;

/**
 * Sends the camera's brightness (1..100, already set on the camera) with a PATCH and reads the
 * camera back.
 */
public class BrightnessRequest extends CameraRequest implements CommandResult {
    public CommandResult.CommandListener listener;

    public BrightnessRequest(Context context, String token, Camera camera, CommandResult.CommandListener listener) {
        super(context, token, camera);
        this.listener = listener;
        // A PATCH, so only brightness changes on the server; the camera is read back from the
        // answer.
        this.httpMethod = "patch";
    }

    @Override
    public void prepare() {
        // Sent as stored, so the value must already be set on the camera before execute.
        parameters.put("brightness", camera.getBrightness());
    }

    @Override
    public void onResultDelivered() {
        // The listener is optional; without one the result goes nowhere.
        if (listener != null) {
            listener.onCommandResult(this, camera);
        }
    }
}
