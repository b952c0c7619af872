/*
 * Dismisses the leave-while-connecting dialog, then finishes the AddCompanionsActivity it was
 * built with, so choosing Leave closes the companion flow.
 */
package unnamed;

import android.content.DialogInterface;

import com.raldevia.kuna.activities.companion.AddCompanionsActivity;

/**
 * "Leave" in the leave-while-connecting question: closes the companion flow.
 */
public class LeaveListener implements DialogInterface.OnClickListener {

    public final AddCompanionsActivity activity;

    public LeaveListener(AddCompanionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
