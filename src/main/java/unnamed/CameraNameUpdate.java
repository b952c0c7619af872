package unnamed;

import android.content.Context;
import android.widget.TextView;

import com.raldevia.kuna.activities.settings.SelectCameraInfoActivity;
import com.raldevia.kuna.models.Camera;

public class CameraNameUpdate extends CameraSetting {

    public String name;
    public SettingsCallbacks listener;

    public CameraNameUpdate(Context context, String cameraSerial, Camera camera, String name, SettingsCallbacks listener) {
        super(context, cameraSerial, camera);
        this.name = name;
        this.listener = listener;
        this.method = "patch";
    }

    @Override
    public void buildRequest() {
        this.params.put("name", name);
    }

    @Override
    public void onSuccess() {
        // The listener must be a SelectCameraInfoActivity, or this cast fails.
        SelectCameraInfoActivity activity = (SelectCameraInfoActivity) this.listener;
        activity.loadingIndicator.hide();
        // On success both the window title and the name view show the new name. An expired session
        // goes to the session handler, and any other failure shows an error dialog.
        if (!hasFailed()) {
            activity.setTitle(this.name);
            ((TextView) activity.findViewById(2131296424)).setText(this.name);
        } else if (isSessionExpired()) {
            activity.sessionHandler.onSessionExpired();
        } else {
            ErrorDialogs.showRequestError(activity, 2131821705, this);
        }
    }
}
