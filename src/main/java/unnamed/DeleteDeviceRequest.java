/*
 * API request that deletes a camera. The constructor aims it at the getCamera endpoint with HTTP
 * DELETE and the camera's serial number as path parameter, and prepare adds the reason and comment
 * as parameters. onResultDelivered reports back to the delete screen: on success it logs an
 * analytics event, opens the result screen with the serial number and closes itself; on error it
 * shows an API error dialog.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.raldevia.kuna.DeleteDeviceResultActivity;
import com.raldevia.kuna.R;
import com.raldevia.kuna.activities.settings.DeleteDeviceActivity;
import com.raldevia.kuna.models.Camera;

import java.util.HashMap;

public class DeleteDeviceRequest extends ApiResponse {
    public DeleteDeviceCallback callback;
    public Camera camera;
    public String comment;
    public String reason;

    @Override
    public void prepare() {
        parameters.put("delete_reason", reason);
        parameters.put("comment", comment);
    }

    @Override
    public void onResultDelivered() {
        DeleteDeviceCallback deleteCallback = callback;
        Camera camera = this.camera;
        // The callback must be a DeleteDeviceActivity; any other implementation makes this cast
        // throw ClassCastException.
        DeleteDeviceActivity deleteDeviceActivity = (DeleteDeviceActivity) deleteCallback;
        // Dismissed before branching so the loader closes on both success and failure.
        deleteDeviceActivity.mLoader.dismiss();

        if (!hasError()) {
            HashMap params = new HashMap<>();
            // The logged reason comes from the activity's mDeleteReason field, not from this
            // request's reason.
            params.put("reason", deleteDeviceActivity.mDeleteReason);
            AnalyticsTracker.logEvent(deleteDeviceActivity.getApplicationContext(), "Delete Device", params);
            Intent intent = new Intent(deleteDeviceActivity, DeleteDeviceResultActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("camera", camera.getSerialNumber());
            intent.putExtras(bundle);
            deleteDeviceActivity.startActivity(intent);
            deleteDeviceActivity.finish();
            return;
        }
        DialogUtils.showApiErrorWithTitle(deleteDeviceActivity, deleteDeviceActivity.getString(R.string.delete_device_failed), this);
    }

    public DeleteDeviceRequest(Context context, String str, Camera camera, String reason, String comment, DeleteDeviceCallback deleteCallback) {
        super(context, str);
        this.callback = deleteCallback;
        this.camera = camera;
        this.reason = reason;
        this.comment = comment;
        this.endpointKey = "getCamera";
        this.httpMethod = "delete";
        this.pathParameter = camera.getSerialNumber();
    }
}
