package unnamed;

import android.content.DialogInterface;

import com.raldevia.kuna.activities.AccountInformationActivity;

/**
 * Confirm button of the account screen's delete-account dialog: shows the progress dialog and
 * sends the account deletion; DeleteAccountAction finishes the job when the server answers.
 */
public class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final AccountInformationActivity activity;

    public DeleteConfirmListener(AccountInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The question closes before the progress dialog opens over the screen.
        dialogInterface.dismiss();
        // Kept on the activity so it can be closed when the deletion answer arrives.
        activity.progressHelper = new LoadingDialog(activity);
        activity.progressHelper.show();
        // The activity is both the context and the listener told of the result.
        new DeleteAccountAction(activity, AppConfig.getInstance(activity).getAuthToken(), activity).execute();
    }
}
