/*
 * Saves the fragment's cursor to the pending recording's save file name, then shows a long toast;
 * any exception is recorded and turned into an error dialog instead.
 */
package unnamed;

import android.widget.Toast;

import com.raldevia.kuna.R;

import java.util.Objects;

public class SaveFileRunnable implements Runnable {
    public final RecordingsFragment fragment;

    public SaveFileRunnable(final RecordingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        final RecordingsFragment fragment = this.fragment;
        // Fails fast when the fragment is null, before any of its fields is read.
        Objects.requireNonNull(fragment);
        try {
            FileSaver.saveToFile(fragment.getActivity(), fragment.cursor, fragment.pendingRecording.getSaveFileName(), Boolean.valueOf(true));
            // Duration 1 is Toast.LENGTH_LONG.
            Toast.makeText(fragment.getActivity(), R.string.recordings_copied, 1).show();
        }
        catch (Exception t) {
            GreetingUtils.recordException(t);
            DialogUtils.showMessageDialog(fragment.getActivity(), R.string.recording_create_new_card_failed_dialog_title, R.string.save_file_failed_dialog_message, null);
        }
    }
}
