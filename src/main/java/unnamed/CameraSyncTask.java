/*
 * The constructor addresses the request by endpoint key plus the serial number and a trailing
 * slash. After the base parse, and only when there is no error, the answer is turned into a Camera
 * that is kept on the task. If parsing throws, the exception is recorded, errorCode is set to -5
 * and camera stays null. onResultDelivered hands the task and that camera, possibly null, to the
 * listener.
 */
package unnamed;

import android.content.Context;

import org.json.JSONException;

import com.raldevia.kuna.models.Camera;

/**
 * Loads one camera's record from the cloud (GET getCamera/<serial>/) into the local database.
 */
public class CameraSyncTask extends ApiResponse {

    public interface Listener {
        void onCameraSynced(CameraSyncTask task, Camera camera);
    }

    public final String serialNumber;
    /**
     * Typed as Object; any object that does not implement Listener simply gets no callback.
     */
    public final Object listener;
    public Camera camera;

    public CameraSyncTask(Context context, String token, String serialNumber, Object listener) {
        super(context, token);
        this.serialNumber = serialNumber;
        this.listener = listener;
        this.endpointKey = "getCamera";
        this.pathParameter = serialNumber + "/";
    }

    @Override
    public void prepare() {
    }

    @Override
    public void parseResponse() {
        super.parseResponse();
        if (!hasError()) {
            try {
                camera = CameraJsonParser.updateCamera(context, responseJson, null);
            } catch (JSONException e) {
                GreetingUtils.recordException(e);
                errorCode = -5;
            }
        }
    }

    @Override
    public void onResultDelivered() {
        if (listener instanceof Listener) {
            ((Listener) listener).onCameraSynced(this, camera);
        }
    }
}
