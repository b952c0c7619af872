/*
 * Copies the file named by the activity's pendingName to the recording's save file name, then
 * shows a long toast on success; on failure it records the exception and shows a message dialog.
 */
package unnamed;

import android.widget.Toast;

import com.raldevia.kuna.R;
import com.raldevia.kuna.activities.PlayRecordingActivity;

/**
 * Saves the playing recording into the Downloads folder from the download link the activity
 * received (pendingName).
 */
public class PendingActionRunnable implements Runnable {
    public final PlayRecordingActivity activity;
    public final int what;

    public PendingActionRunnable(PlayRecordingActivity activity, int what) {
        this.activity = activity;
        this.what = what;
    }

    @Override
    public void run() {
        PlayRecordingActivity activity = this.activity;
        // Catching Exception sends any failure from the save or the toast, unchecked ones
        // included, to the dialog rather than crashing the activity.
        try {
            FileSaver.saveToFile(activity, activity.pendingName, activity.recording.getSaveFileName(), Boolean.TRUE);
            Toast.makeText(activity, R.string.recordings_copied, Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            GreetingUtils.recordException(e);
            DialogUtils.showMessageDialog(activity, R.string.recording_create_new_card_failed_dialog_title, R.string.save_file_failed_dialog_message, null);
        }
    }
}
