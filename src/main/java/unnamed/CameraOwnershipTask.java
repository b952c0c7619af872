/*
 * Asks the API for a camera's ownership record under the "getCamera" endpoint and uses the reply
 * to decide how camera setup continues. parseResponse fills ownerName and isOwned from the JSON
 * reply, and onResultDelivered then reads those fields on the setup activity. If the camera
 * belongs to another account, an error dialog is shown. Otherwise the code either finishes
 * reconfiguration or starts a sync and moves to the Wi-Fi step.
 */
package unnamed;

import com.raldevia.kuna.R;
import android.app.AlertDialog;
import android.content.Context;
import android.util.SparseArray;

import com.raldevia.kuna.activities.setup.SetupCameraActivity;
import com.raldevia.kuna.models.Camera;

import java.util.Objects;

public class CameraOwnershipTask extends ApiResponse {
    public String ownerName;
    public boolean isOwned;
    public OwnershipCallback activity;

    public CameraOwnershipTask(Context applicationContext, String apiPath, Camera camera, OwnershipCallback activity) {
        super(applicationContext, apiPath);
        this.activity = activity;
        this.endpointKey = "getCamera";
        // The path is built from the serial number; for example, serial "ABC123" gives
        // "ABC123/ownership/".
        this.pathParameter = String.format("%s/ownership/", camera.getSerialNumber());
    }

    @Override
    public void prepare() {

    }

    @Override
    public void parseResponse() {
        super.parseResponse();

        // Fields are read only when the base parse reports no error; otherwise ownerName stays
        // null and isOwned stays false.
        if (!hasError()) {
            try {
                ownerName = responseJson.getString("owner");
                isOwned = responseJson.getBoolean("is_owned");
            } catch (Exception e) {
                // A missing or mistyped key sets errorCode to -5 and records the exception; a
                // field read before the failure keeps its new value.
                errorCode = -5;
                GreetingUtils.recordException(e);
            }
        }
    }

    @Override
    public void onResultDelivered() {
        // The cast throws if the callback is not a SetupCameraActivity, and requireNonNull throws
        // on a null callback.
        SetupCameraActivity setupActivity = (SetupCameraActivity) activity;
        Objects.requireNonNull(setupActivity);
        if (hasError()) {
            // The error is only logged and the flow goes on. Because isOwned is still false, the
            // camera is then treated as the user's.
            SetupEvents.log(setupActivity.getApplicationContext(), setupActivity.setupSession, setupActivity.camera, 17);
        }
        // All UI steps are skipped once the activity is destroyed, so no dialog is shown on a dead
        // window.
        if (!setupActivity.isDestroyed()) {
            SparseArray<String> eventMessages = SetupEvents.messages;
            // A camera owned by a different account may not be set up
            boolean ownedByUser;
            // The owner check ignores case, so "Owner" matches "owner". A camera with no owner
            // counts as the user's.
            if (isOwned) {
                String username = UserSession.getInstance(setupActivity).getUsername();
                ownedByUser = ownerName != null && ownerName.equalsIgnoreCase(username);
            } else {
                ownedByUser = true;
            }
            if (!ownedByUser) {
                // An empty or null owner name logs event 14, and a named owner logs event 15.
                if (android.text.TextUtils.isEmpty(ownerName)) {
                    SetupEvents.log(setupActivity.getApplicationContext(), setupActivity.setupSession, setupActivity.camera, 14);
                } else {
                    SetupEvents.log(setupActivity.getApplicationContext(), setupActivity.setupSession, setupActivity.camera, 15);
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(setupActivity);
                builder.setTitle(R.string.setupOwnerErrorTitle);
                builder.setMessage(R.string.setupOwnerErrorMessage);
                builder.setPositiveButton(R.string.ok, new OwnershipConfirmListener(setupActivity));
                builder.setNegativeButton(R.string.support, new OwnershipCancelListener(setupActivity));
                builder.show();
            } else if (setupActivity.isReconfiguration) {
                // A cached camera's name replaces the current one only when the serial and the
                // cached name are both non-empty.
                if (!android.text.TextUtils.isEmpty(setupActivity.camera.getSerialNumber())) {
                    Camera cached = CameraQueries.findCameraBySerial(setupActivity.camera.getSerialNumber());
                    if (cached != null && !android.text.TextUtils.isEmpty(cached.getName())) {
                        setupActivity.camera.setName(cached.getName());
                    }
                }
                SelectedCamera.set(setupActivity.camera);
                setupActivity.completeReconfiguration(setupActivity.camera.getName());
            } else {
                // A sync task runs only for a non-empty serial number. The Wi-Fi step is shown
                // either way.
                if (setupActivity.camera.getSerialNumber() != null && !setupActivity.camera.getSerialNumber().isEmpty()) {
                    String serialNumber = setupActivity.camera.getSerialNumber();
                    new CameraSyncTask(setupActivity, TaskFactory.getToken(setupActivity), serialNumber, setupActivity).execute();
                }
                SelectedCamera.set(setupActivity.camera);
                setupActivity.showStep(SetupCameraActivity.STEP_WIFI);
            }
        }
    }
}
