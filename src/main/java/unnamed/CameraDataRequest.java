package unnamed;

import android.content.Context;

import com.raldevia.kuna.models.Camera;

/**
 * The grid load of CameraGridTask (GET sight/grid/, stored on the camera) for the screens that
 * wait for it as camera data.
 */
public class CameraDataRequest extends CameraGridTask {

    public interface CameraDataListener {
        void onCameraDataLoaded(CameraDataRequest request, Camera camera);
    }

    public CameraDataListener listener;

    public CameraDataRequest(Context context, String token, Camera camera, int width, int height, CameraDataListener listener) {
        // The grid task's own listener is left null; this class reports through its own listener.
        super(context, token, camera, width, height, null);
        this.listener = listener;
    }

    @Override
    public void onResultDelivered() {
        // Called without a null check, so a listener is required.
        listener.onCameraDataLoaded(this, camera);
    }
}
