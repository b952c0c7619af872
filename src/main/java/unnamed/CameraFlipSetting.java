/*
 * Sets the request method to patch and sends the camera's video_flip flag as a parameter; once the
 * result arrives it updates the settings screen from the camera state.
 */
package unnamed;

import android.content.Context;

import com.raldevia.kuna.R;
import com.raldevia.kuna.activities.settings.SelectCameraInfoActivity;
import com.raldevia.kuna.models.Camera;

public class CameraFlipSetting extends CameraSetting {

    public SettingsHost activity;

    public CameraFlipSetting(Context context, String apiKey, Camera updateData, SettingsHost activity) {
        super( context, apiKey, updateData );

        this.activity = activity;
        httpMethod = "patch";
    }

    @Override
    public void prepare() {
        parameters.put( "video_flip",  String.valueOf(camera.isVideoFlip()));
    }

    @Override
    public void onResultDelivered() {
        SettingsHost activity = this.activity;
        Camera camera = this.camera;

        // The host must be a SelectCameraInfoActivity; any other SettingsHost makes this cast
        // throw ClassCastException.
        SelectCameraInfoActivity selectCameraInfoActivity = (SelectCameraInfoActivity) activity;

        selectCameraInfoActivity.loadingHelper.dismiss();

        // The switch is reset before the error checks, so after a failed request it still matches
        // camera.isVideoFlip().
        selectCameraInfoActivity.setSwitchCheckedSilently(selectCameraInfoActivity.videoFlipSwitch, camera.isVideoFlip());

        if (isNetworkUnavailable()) {
            DialogUtils.showMessageDialog(selectCameraInfoActivity, R.string.no_connection_error_title, R.string.no_connection_error_message_generic_interaction, null);
            return;
        }
        // Only a result with network and no API error repopulates the details.
        if (hasError()) {
            DialogUtils.showApiError(selectCameraInfoActivity, R.string.no_connection_error_message, this);
            return;
        }

        selectCameraInfoActivity.populateCameraDetails();
    }

}
