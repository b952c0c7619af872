package unnamed;

import android.content.Context;
import android.widget.TextView;

import com.raldevia.kuna.R;
import com.raldevia.kuna.activities.settings.SelectCameraInfoActivity;
import com.raldevia.kuna.models.Camera;

/**
 * Sends the camera's new name with a PATCH; on success the settings screen's title and name row
 * show it.
 */
public class CameraRenameRequest extends CameraRequest {
    public String name;
    public SettingsHost host;

    public CameraRenameRequest(Context context, String token, Camera camera, String name, SettingsHost host) {
        super(context, token, camera);
        this.name = name;
        this.host = host;
        this.httpMethod = "patch";
    }

    @Override
    public void prepare() {
        parameters.put("name", name);
    }

    /**
     * The host must be a SelectCameraInfoActivity or the cast throws.
     */
    @Override
    public void onComplete2() {
        SelectCameraInfoActivity activity = (SelectCameraInfoActivity) host;
        activity.loadingHelper.dismiss();
        if (!hasError()) {
            activity.setTitle(camera.getName());
            ((TextView) activity.findViewById(R.id.cameraName)).setText(camera.getName());
        } else if (isConflict()) {
            activity.cameraRefresher.showUpdateDialog();
        } else {
            DialogUtils.showApiError(activity, R.string.updateNameError, this);
        }
    }
}
