/*
 * Opens a recording when its thumbnail is tapped by passing it to the fragment held as the
 * adapter's listener.
 */
package unnamed;

import android.view.View;

import com.raldevia.kuna.models.Recording;

/**
 * A tap on a recording's thumbnail opens the recording.
 */
public class ThumbnailClickListener implements View.OnClickListener {
    public final RecordingAdapter adapter;
    public final Recording recording;

    public ThumbnailClickListener(RecordingAdapter adapter, Recording recording) {
        this.adapter = adapter;
        this.recording = recording;
    }

    /**
     * The adapter's listener must be a RecordingsFragment, or the cast throws ClassCastException.
     */
    @Override
    public void onClick(View v) {
        ((RecordingsFragment) adapter.listener).openRecording(recording);
    }
}
