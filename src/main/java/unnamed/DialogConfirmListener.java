package unnamed;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import com.raldevia.kuna.models.Recording;

/**
 * Confirm button of the delete-recording question: shows the loading dialog and deletes the
 * recording; RecordingsFragment.onRecordingDeleted takes it out of the list.
 */
public class DialogConfirmListener implements DialogInterface.OnClickListener {
    public final RecordingsFragment fragment;
    public final Recording recording;

    public DialogConfirmListener(RecordingsFragment fragment, Recording recording) {
        this.fragment = fragment;
        this.recording = recording;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The question closes before the loading dialog is shown.
        dialog.dismiss();
        fragment.eventLogger.show();
        FragmentActivity activity = fragment.getActivity();
        // The token is taken from the activity the fragment is attached to at click time.
        new RecordingTask(activity, TaskFactory.getToken(activity), recording, fragment).execute();
    }
}
