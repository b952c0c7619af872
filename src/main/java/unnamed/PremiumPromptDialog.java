/*
 * Builds the plan prompt as an AlertDialog inside a DialogFragment: the positive button starts the
 * plans screen and the negative button only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.raldevia.kuna.R;
import com.raldevia.kuna.activities.PremiumPlansActivity;

/**
 * Offers an upgrade when Sight (the AI detection) needs a plan: "upgrade now" opens
 * PremiumPlansActivity.
 */
public class PremiumPromptDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.upgradeAiTitle);
        builder.setMessage(R.string.upgradeAiMessage);
        builder.setPositiveButton(R.string.upgradeNow, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // startActivity here is the fragment's own method, which passes the intent to the
                // host activity.
                startActivity(new Intent(getActivity(), PremiumPlansActivity.class));
            }
        });
        // A null listener is enough, because AlertDialog closes itself after any of its buttons is
        // pressed.
        builder.setNegativeButton(R.string.cancel, null);
        return builder.create();
    }
}
