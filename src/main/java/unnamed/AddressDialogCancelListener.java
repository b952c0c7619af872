package unnamed;

import android.content.DialogInterface;

import com.raldevia.kuna.activities.LoginActivity;

/**
 * Cancel button of the login screen's forgot-password dialog: closes the dialog and leaves the
 * login form as it was.
 */
public class AddressDialogCancelListener implements DialogInterface.OnClickListener {
    public final LoginActivity activity;

    public AddressDialogCancelListener(LoginActivity loginActivity) {
        activity = loginActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
