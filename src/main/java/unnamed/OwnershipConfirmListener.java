/*
 * Ends the camera setup from the ownership dialog: the dialog is dismissed first, then the setup
 * activity finishes, with no e-mail or other follow-up step.
 */
package unnamed;

import android.content.DialogInterface;

import com.raldevia.kuna.activities.setup.SetupCameraActivity;

/**
 * "OK" on the camera-owned-by-another-account dialog: the setup ends.
 */
public class OwnershipConfirmListener implements DialogInterface.OnClickListener {
    public final SetupCameraActivity activity;

    public OwnershipConfirmListener(SetupCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
