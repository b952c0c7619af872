package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.raldevia.kuna.R;

/**
 * Tells the user that older recordings need a recording plan, and offers the plans page on the
 * web, where plans are bought.
 */
public class UpgradeDialogFragment extends DialogFragment {
    public static final String PLANS_URL = "https://my.vendor.example/account/login_expiring_token/?next=/payment/subscriptions/";

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.upgrade_dialog_title);
        builder.setMessage(R.string.upgrade_dialog_message);
        // Only this button opens the plans page in the browser.
        builder.setPositiveButton(R.string.upgrade_dialog_button, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                AppHelper.openUrl(PLANS_URL, getActivity());
            }
        });
        // Cancel has no listener and only closes the dialog.
        builder.setNegativeButton(R.string.cancel, null);
        return builder.create();
    }
}
