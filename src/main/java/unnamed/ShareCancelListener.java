/*
 * Negative-button handler of the share dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.raldevia.kuna.activities.settings.ShareCameraActivity;

/**
 * The share dialog's negative button: closes the dialog without sharing.
 */
public class ShareCancelListener implements DialogInterface.OnClickListener {
    public final ShareCameraActivity activity;

    public ShareCancelListener(ShareCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Clears the activity's pending-share flag, as ShareCameraRequest does when its request
        // finishes, then dismisses the dialog without sending anything.
        activity.sharePending = false;
        dialog.dismiss();
    }
}
