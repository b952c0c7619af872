package unnamed;

import android.content.DialogInterface;

import com.raldevia.kuna.activities.companion.AddCompanionsActivity;

/**
 * "Skip" after a companion was paired: leaves the other found companions and ends the flow.
 */
public class SkipListener implements DialogInterface.OnClickListener {

    public final AddCompanionsActivity activity;

    public SkipListener(AddCompanionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog is closed first, then the activity moves to the next companion or finishes.
        dialog.dismiss();
        activity.showNextOrFinish();
    }
}
