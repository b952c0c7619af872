package unnamed;

import android.content.Context;

import com.raldevia.kuna.models.Camera;

/**
 * Sends the doorbell's chime duration with a PATCH: chime_duration_use_default and, in seconds,
 * chime_duration. The camera the server returns is stored.
 */
public class ChimeTask extends CameraRequest {

    public interface Callback {
        void onChimeDurationSaved(ApiResponse request, Camera camera);
    }

    public boolean useDefault;
    public double duration;
    public Callback callback;

    public ChimeTask(Context context, String token, Camera camera, boolean useDefault, double duration, Callback callback) {
        super(context, token, camera);
        this.useDefault = useDefault;
        this.duration = duration;
        this.callback = callback;
        // PATCH changes only the fields sent in prepare.
        this.httpMethod = "patch";
    }

    @Override
    public void prepare() {
        // Both fields are always sent; duration goes along even when the default is chosen.
        parameters.put("chime_duration_use_default", useDefault);
        parameters.put("chime_duration", duration);
    }

    @Override
    public void onResultDelivered() {
        // callback must not be null; it is called whether the save worked or not.
        callback.onChimeDurationSaved(this, camera);
    }
}
