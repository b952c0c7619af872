package unnamed;

import android.widget.Toast;

import com.raldevia.kuna.R;

/**
 * Saves the fragment's pending recording from the download URL the fragment received (cursor)
 * into the Downloads folder.
 */
public class PendingRecordingRunnable implements Runnable {
    public final RecordingsFragment fragment;

    public PendingRecordingRunnable(RecordingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        RecordingsFragment fragment = this.fragment;
        try {
            FileSaver.saveToFile(fragment.getActivity(), fragment.cursor, fragment.pendingRecording.getSaveFileName(), Boolean.TRUE);
            Toast.makeText(fragment.getActivity(), R.string.recordings_copied, Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            GreetingUtils.recordException(e);
            DialogUtils.showMessageDialog(fragment.getActivity(), R.string.recording_create_new_card_failed_dialog_title, R.string.save_file_failed_dialog_message, null);
        }
    }
}
