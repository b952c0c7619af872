/*
 * Cancels rather than dismisses the delete-recording question, so the recording is kept and any
 * cancel listener on the dialog also fires.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Cancel button of the delete-recording question.
 */
public class DialogCancelListener implements DialogInterface.OnClickListener {
    public final RecordingsFragment fragment;

    public DialogCancelListener(RecordingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
