/*
 * The two flags given at construction become the request body in prepare. The answer is not read
 * back into the camera because parseCamera is false, and onResultDelivered hands the finished
 * request to the listener.
 */
package unnamed;

import android.content.Context;

import com.raldevia.kuna.models.Camera;

/**
 * Resets the camera's link to its companion lights: a PATCH on the camera's mesh/reset/ path.
 */
public class CameraCommandRequest extends CameraRequest {

    public interface Listener {
        void onCameraCommandSent(CameraCommandRequest request);
    }

    public boolean resetMesh;
    public boolean keepCompanions;
    public Listener listener;

    public CameraCommandRequest(Context context, String token, Camera camera, boolean resetMesh, boolean keepCompanions, Listener listener) {
        super(context, token, camera);
        this.resetMesh = resetMesh;
        this.keepCompanions = keepCompanions;
        this.listener = listener;
        this.httpMethod = "patch";
        this.fullUrl = camera.getUrl() + "mesh/reset/";
        this.parseCamera = false;
    }

    @Override
    public void prepare() {
        parameters.put("reset", resetMesh);
        parameters.put("keep_companions", keepCompanions);
    }

    @Override
    public void onResultDelivered() {
        // The listener is called without a null check, so it must be given. It receives only the
        // request, so it checks the outcome on the request itself.
        listener.onCameraCommandSent(this);
    }
}
