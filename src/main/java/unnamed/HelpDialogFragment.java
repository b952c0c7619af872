/*
 * Builds a titled alert with two buttons. The positive one starts an ACTION_VIEW intent for the
 * help center address, which lets an app that handles web links open it. The negative one only
 * closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.raldevia.kuna.R;

/**
 * The onboarding screen's FAQ dialog: offers the help center's troubleshooting answers, opened in
 * a browser, or closes.
 */
public class HelpDialogFragment extends DialogFragment {
    public static final String HELP_CENTER_URL = "https://help.vendor.example/hc/en-us";

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Because DialogFragment owns the dialog, it is rebuilt here after a configuration change.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.faq);
        builder.setMessage(R.string.faqTroubleshoot);
        builder.setPositiveButton(R.string.help, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(HELP_CENTER_URL)));
            }
        });
        // A null listener still lets the button dismiss the dialog.
        builder.setNegativeButton(R.string.close, null);
        return builder.create();
    }
}
