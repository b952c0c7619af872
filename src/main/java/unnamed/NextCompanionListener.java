package unnamed;

import android.content.DialogInterface;

import com.raldevia.kuna.activities.companion.AddCompanionsActivity;

/**
 * "Next" after a companion was paired: tests the next found companion.
 */
public class NextCompanionListener implements DialogInterface.OnClickListener {

    public final AddCompanionsActivity activity;

    public NextCompanionListener(AddCompanionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismissed first, so it is gone before showNextCompanion shows anything for the next
        // companion.
        dialog.dismiss();
        activity.showNextCompanion();
    }
}
