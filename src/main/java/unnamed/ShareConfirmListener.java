/*
 * Starts a camera share when the dialog's button is clicked. It writes the trimmed address and a
 * pending flag onto the activity and shows the activity's progress dialog. Then it runs
 * ShareCameraRequest, with the activity as its listener.
 */
package unnamed;

import android.content.DialogInterface;

import com.raldevia.kuna.activities.settings.ShareCameraActivity;
import com.raldevia.kuna.views.EmailInputView;

/**
 * The share dialog's positive button: shares the camera with the typed address.
 */
public class ShareConfirmListener implements DialogInterface.OnClickListener {
    public final ShareCameraActivity activity;
    public final EmailInputView emailInput;

    public ShareConfirmListener(ShareCameraActivity activity, EmailInputView emailInput) {
        this.activity = activity;
        this.emailInput = emailInput;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The request is sent this same trimmed value, read back from the activity.
        activity.shareEmail = emailInput.getEmail().trim();
        activity.sharePending = true;
        activity.progressDialog.show();
        new ShareCameraRequest(activity, TaskFactory.getToken(activity), activity.camera, activity.shareEmail, activity).execute();
    }
}
