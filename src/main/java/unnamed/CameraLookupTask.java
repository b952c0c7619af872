package unnamed;

import com.raldevia.kuna.R;
import com.raldevia.kuna.activities.MainActivity;
import com.raldevia.kuna.models.Camera;

import java.util.List;

/**
 * Finishes opening a notification's camera that was not stored yet: when the camera list has
 * loaded, the camera with the serial is opened live.
 */
public class CameraLookupTask implements CameraListRequest.CamerasLoadListener {
    public MainActivity activity;
    public String serial;

    public CameraLookupTask(MainActivity activity, String serial) {
        this.activity = activity;
        this.serial = serial;
    }

    @Override
    public void onCamerasLoaded(CameraListRequest request, List<Camera> cameras) {
        // The dialog is dismissed first, on success and on failure alike.
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        if (request.hasError()) {
            DialogUtils.showApiError(activity, R.string.title_error, request);
            return;
        }
        for (Camera camera : cameras) {
            // A null serial matches nothing, and when no camera matches, nothing is opened.
            if (serial != null && serial.equals(camera.getSerialNumber())) {
                activity.openLiveFromNotification(camera);
                return;
            }
        }
    }
}
