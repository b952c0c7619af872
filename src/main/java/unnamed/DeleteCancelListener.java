package unnamed;

import android.content.DialogInterface;

import com.raldevia.kuna.activities.AccountInformationActivity;

/**
 * Cancel button of the account screen's delete-account dialog: closes the dialog, the account is
 * left as it is.
 */
public class DeleteCancelListener implements DialogInterface.OnClickListener {
    public final AccountInformationActivity activity;

    public DeleteCancelListener(AccountInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // cancel rather than dismiss, so a cancel listener on the dialog runs too.
        dialogInterface.cancel();
    }
}
