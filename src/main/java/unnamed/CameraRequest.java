package unnamed;

import android.content.Context;

import com.raldevia.kuna.models.Camera;

import org.json.JSONException;

/**
 * A request on one camera's own URL. When the server answers with the camera, the answer is
 * copied into camera and stored (CameraJsonParser.updateCamera).
 */
public abstract class CameraRequest extends ApiResponse {

    public interface CameraLoadListener {
        void onRequestComplete(CameraRequest request, Camera camera);
    }

    public interface Callback {
        void onCameraResult(CameraRequest request, Camera camera);
    }

    public Camera camera;
    /**
     * False for requests whose answer is not the camera itself.
     */
    public boolean parseCamera = true;

    /**
     * Starts on the camera's own URL; subclasses may point fullUrl elsewhere after this
     * constructor returns.
     */
    public CameraRequest(Context context, String token, Camera camera) {
        super(context, token);
        this.camera = camera;
        this.fullUrl = camera.getUrl();
    }

    /**
     * Sends no parameters by default; requests that need a body fill them here.
     */
    @Override
    public void prepare() {
    }

    @Override
    public void parseResponse() {
        super.parseResponse();
        // Only a successful answer that is the camera itself is merged; an error answer leaves
        // camera as it was.
        if (!hasError() && parseCamera) {
            try {
                // Writes the answer into this same camera object, so every holder of it sees the
                // new values.
                CameraJsonParser.updateCamera(context, responseJson, camera);
            } catch (JSONException e) {
                GreetingUtils.recordException(e);
                // A malformed answer is recorded and turned into error code -5 instead of being
                // thrown.
                errorCode = -5;
            }
        }
    }
}
