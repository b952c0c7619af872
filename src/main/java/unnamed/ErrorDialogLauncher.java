/*
 * Shows a one-button alert whose message carries the app's label, and calls the failure listener
 * once the alert is dismissed, by the button or any other way. When DialogUtils reports the
 * activity as no longer alive, nothing is shown and the listener is never called.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.raldevia.kuna.R;

/**
 * Tells the user that push notifications cannot be set up on this device; the failure listener
 * is told when the dialog is closed.
 */
public class ErrorDialogLauncher {
    public final Activity activity;
    public final TaskCallbacks.FailureListener listener;

    public ErrorDialogLauncher(Activity activity, TaskCallbacks.FailureListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void show() {
        if (!DialogUtils.isContextAlive(activity)) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // The label comes from the package manager and fills the string's placeholder.
        builder.setMessage(activity.getString(R.string.common_google_play_services_unknown_issue, activity.getApplicationInfo().loadLabel(activity.getPackageManager())));
        builder.setPositiveButton(R.string.ok, null);
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // With a null listener, dismissal only closes the alert.
                if (listener != null) {
                    listener.onFailure();
                }
            }
        });
        builder.show();
    }
}
