/*
 * Sends a PATCH with the desired alarm state for one camera and updates the live camera fragment
 * when the result arrives. alarmOn must be set before prepare runs, because prepare turns it into
 * the "true" or "false" alarm_on parameter. parseResponse sets error code -6 on a success when the
 * camera's reported alarm state differs from the request. onResultDelivered refreshes camera info
 * and shows a dialog on errors.
 */
package unnamed;

import com.raldevia.kuna.R;
import android.content.Context;

import com.raldevia.kuna.models.Camera;

public class ModeTask extends CameraSetting {
    public Boolean alarmOn;
    public ControlsListener listener;

    public ModeTask(Context ctx, String token, Camera camera, ControlsListener listener) {
        super(ctx, token, camera);
        this.listener = listener;
        this.httpMethod = "patch";
    }

    @Override
    public void prepare() {
        this.parameters.put("alarm_on", this.alarmOn.toString());
    }

    @Override
    public void onResultDelivered() {
        ControlsListener controlsListener = this.listener;
        Camera camera = this.camera;
        CameraLiveFragment cameraLiveFragment = (CameraLiveFragment) controlsListener;
        // Nothing is updated once the fragment is no longer active.
        if (cameraLiveFragment.isActive()) {
            if (cameraLiveFragment.controlsClickable) {
                cameraLiveFragment.muteContainer.setClickable(true);
            }
            // The overlay follows the camera's reported alarm state, whatever the request asked
            // for.
            cameraLiveFragment.setOverlayVisible(camera.isAlarm());
            if (hasError()) {
                ((ApiResponse) TaskFactory.createCameraInfoRequest(cameraLiveFragment.getActivity(), camera, "1", cameraLiveFragment)).retry();
                if (isConflict()) {
                    cameraLiveFragment.retryHandler.showUpdateDialog();
                    return;
                }
                DialogUtils.showApiError(cameraLiveFragment.getActivity(), R.string.error, this);
            }
        }
    }

    @Override
    public void parseResponse() {
        super.parseResponse();
        // the camera did not take the requested alarm state
        if (!hasError() && this.alarmOn.booleanValue() != this.camera.isAlarm()) {
            this.errorCode = -6;
        }
    }
}
