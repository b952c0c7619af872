package unnamed;

import android.content.DialogInterface;

import com.raldevia.kuna.activities.companion.AddCompanionsActivity;

/**
 * "Stay" in the leave-while-connecting question: closes the question, the connection goes on.
 */
public class CancelListener implements DialogInterface.OnClickListener {

    /**
     * Kept, though only the dialog is needed to close it.
     */
    public final AddCompanionsActivity activity;

    public CancelListener(AddCompanionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only the question closes; the connection goes on.
        dialog.dismiss();
    }
}
