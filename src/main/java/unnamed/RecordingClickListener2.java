/*
 * Handles a click on one recording by asking the adapter's listener to open it.
 */
package unnamed;

import android.view.View;

import com.raldevia.kuna.models.Recording;

public class RecordingClickListener2 implements View.OnClickListener {

    public final Recording recording;
    public final RecordingAdapter outer;

    public RecordingClickListener2(RecordingAdapter recordingAdapter, Recording recording) {
        outer = recordingAdapter;
        this.recording = recording;
    }

    @Override
    public void onClick(View v) {
        // Clicks on false-negative recordings do nothing.
        if (!recording.isFalseNegative()) {
            // The listener must be a RecordingsFragment, or the cast throws
            // ClassCastException.
            RecordingAdapter.ListHost listener = outer.listener;
            ((RecordingsFragment) listener).openRecording(recording);
        }
    }
}
