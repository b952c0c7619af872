/*
 * Sends a camera's new location to the server as a PATCH request and reports the outcome to the
 * screen that asked for it. The constructor stores the location, camera and listener, prepare
 * turns the location into request parameters, and onResultDelivered updates the screen once the
 * response arrives.
 */
package unnamed;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.raldevia.kuna.R;
import com.raldevia.kuna.activities.settings.SelectCameraInfoActivity;
import com.raldevia.kuna.models.Camera;
import com.raldevia.kuna.models.LocationWrapper;

public class CameraLocationRequest extends CameraSetting {
    public LocationWrapper location;
    public Camera camera;
    public CameraLocationListener listener;

    public CameraLocationRequest(Context context, String token, Camera c, LocationWrapper location, CameraLocationListener listener) {
        super(context, token, c);
        this.location = location;
        this.camera = c;
        this.listener = listener;
        // Sent as PATCH, so only the fields set in prepare are changed.
        httpMethod = "patch";
    }

    @Override
    public void prepare() {
        // Only fields marked with Gson's @Expose annotation are written into the "location" JSON,
        // so unannotated fields of the location object are left out of the request.
        GsonBuilder builder = new GsonBuilder();
        builder.excludeFieldsWithoutExposeAnnotation();
        Gson gson = builder.create();
        parameters.put("location_address", location.getLocationAddress());
        parameters.put("location", gson.toJson(location.getLocation()));
    }

    @Override
    public void onResultDelivered() {
        // The listener must be a SelectCameraInfoActivity; any other listener type fails here with
        // a ClassCastException. On success the label shows the address of the camera object passed
        // in, and a conflict opens the refresher's update dialog instead of the generic error.
        SelectCameraInfoActivity activity = (SelectCameraInfoActivity) listener;
        activity.loadingHelper.dismiss();
        if (!hasError()) {
            activity.locationText.setText(camera.getLocationAddress());
        } else if (isConflict()) {
            activity.cameraRefresher.showUpdateDialog();
        } else {
            DialogUtils.showApiError(activity, R.string.error_updating_camera_location, this);
        }
    }
}
