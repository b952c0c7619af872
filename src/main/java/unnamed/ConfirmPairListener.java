/*
 * Dialog click handler that closes the dialog and then asks the add-companions activity to pair
 * the chosen companion, identified by its mesh id.
 */
package unnamed;

import android.content.DialogInterface;

import com.raldevia.kuna.activities.companion.AddCompanionsActivity;
import com.raldevia.kuna.models.Companion;

/**
 * The user confirmed pairing the companion with the camera.
 */
public class ConfirmPairListener implements DialogInterface.OnClickListener {

    public final AddCompanionsActivity activity;
    public final Companion companion;

    public ConfirmPairListener(AddCompanionsActivity activity, Companion companion) {
        this.activity = activity;
        this.companion = companion;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // With no companion, the click only closes the dialog and nothing is paired.
        if (companion != null)
            activity.pairCompanion(companion.getMeshId());
    }
}
