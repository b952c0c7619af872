package unnamed;

import com.raldevia.kuna.R;
import android.content.Context;
import android.widget.TextView;

import com.raldevia.kuna.activities.settings.SelectCameraInfoActivity;
import com.raldevia.kuna.models.Camera;

public class CameraNameUpdate extends CameraSetting {

    public String name;
    public SettingsHost listener;

    public CameraNameUpdate(Context context, String cameraSerial, Camera camera, String name, SettingsHost listener) {
        super(context, cameraSerial, camera);
        this.name = name;
        this.listener = listener;
        this.httpMethod = "patch";
    }

    @Override
    public void prepare() {
        this.parameters.put("name", name);
    }

    @Override
    public void onResultDelivered() {
        // The listener must be a SelectCameraInfoActivity, or this cast fails.
        SelectCameraInfoActivity activity = (SelectCameraInfoActivity) this.listener;
        activity.loadingHelper.dismiss();
        // On success both the window title and the name view show the new name. A camera busy
        // with an update goes to the camera refresher, and any other failure shows an error dialog.
        if (!hasError()) {
            activity.setTitle(this.name);
            ((TextView) activity.findViewById(R.id.cameraName)).setText(this.name);
        } else if (isConflict()) {
            activity.cameraRefresher.showUpdateDialog();
        } else {
            DialogUtils.showApiError(activity, R.string.updateNameError, this);
        }
    }
}
