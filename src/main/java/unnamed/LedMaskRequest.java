package unnamed;

import android.content.Context;

import com.raldevia.kuna.R;
import com.raldevia.kuna.activities.settings.SelectCameraInfoActivity;
import com.raldevia.kuna.models.Camera;

/**
 * Sends led_mask with a PATCH and shows the outcome on the settings screen.
 */
public class LedMaskRequest extends CameraRequest {
    public Boolean ledMask;
    public LedMaskListener listener;

    public LedMaskRequest(Context context, String token, Camera camera, LedMaskListener listener) {
        super(context, token, camera);
        this.listener = listener;
        this.httpMethod = "patch";
    }

    /**
     * A null ledMask throws NullPointerException when unboxed in prepare.
     */
    @Override
    public void prepare() {
        // ledMask must be set before the request is sent.
        parameters.put("led_mask", ledMask.booleanValue());
    }

    /**
     * The listener must be a SelectCameraInfoActivity or the cast throws.
     */
    @Override
    public void onResultDelivered() {
        SelectCameraInfoActivity activity = (SelectCameraInfoActivity) listener;
        // The loader is closed first, so it goes away on success and on error alike.
        activity.loadingHelper.dismiss();
        // The switch shows the opposite of the camera's flag, read back after the request.
        activity.setSwitchCheckedSilently(activity.ledMaskSwitch, !camera.isLedMask());
        // On success nothing more is shown, since the switch has already been set.
        if (hasError()) {
            // A conflict offers the camera refresher's update dialog instead of the generic API
            // error.
            if (isConflict()) {
                activity.cameraRefresher.showUpdateDialog();
            } else {
                DialogUtils.showApiError(activity, R.string.updateLedError, this);
            }
        }
    }
}
