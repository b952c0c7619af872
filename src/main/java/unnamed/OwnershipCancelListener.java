package unnamed;

import android.content.DialogInterface;

import com.raldevia.kuna.activities.setup.SetupCameraActivity;

/**
 * "Support" on the camera-owned-by-another-account dialog: an e-mail to support names the camera,
 * and the setup ends.
 */
public class OwnershipCancelListener implements DialogInterface.OnClickListener {
    public final SetupCameraActivity activity;

    public OwnershipCancelListener(SetupCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Only the camera's serial number is passed to the support e-mail; the setup activity
        // finishes right after, whatever the e-mail does.
        AppHelper.sendSupportEmail(activity, new String[]{activity.camera.getSerialNumber()}, 1, null);
        activity.finish();
    }
}
