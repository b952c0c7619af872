package unnamed;

import com.raldevia.kuna.R;
import android.content.Context;

import com.raldevia.kuna.models.Camera;

/**
 * Asks the server to record a clip of the camera now (the live screen's manual record), POSTed to
 * the camera's recordings URL; share asks for the clip to be shared like an event recording. A
 * failure is shown on the live screen if it is still up.
 */
public class ShareTask extends ApiResponse {
    public Camera camera;
    public boolean share;
    public ControlsListener listener;

    public ShareTask(Context context, String token, Camera camera, boolean share, ControlsListener listener) {
        super(context, token);
        this.camera = camera;
        this.share = share;
        this.listener = listener;
        this.httpMethod = "post";
        this.fullUrl = camera.getRecordingsUrl();
    }

    @Override
    public void prepare() {
        this.parameters.put("share", share);
    }

    @Override
    public void onResultDelivered() {
        // Only a failure is reported, and only when the listener is the live fragment. Success and
        // other listeners get no callback.
        if (hasError() && listener instanceof CameraLiveFragment) {
            CameraLiveFragment fragment = (CameraLiveFragment) listener;
            // If the fragment is no longer active, the error is dropped without a dialog.
            if (fragment.isActive()) {
                DialogUtils.showApiError(fragment.getActivity(), R.string.error, this);
            }
        }
    }
}
