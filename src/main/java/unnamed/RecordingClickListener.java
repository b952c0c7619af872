/*
 * Handles a tap on a recording card. It captures the adapter, view holder, recording and two
 * positions when it is created. On click it either expands the card through the adapter or, when
 * the details are already showing, hands the recording to the fragment to open.
 */
package unnamed;

import android.view.View;

import com.raldevia.kuna.models.Recording;

public final class RecordingClickListener implements View.OnClickListener {
    public final RecordingAdapter adapter;
    public final RecordingAdapter.RecordingViewHolder viewHolder;
    public final int position;
    public final Recording recording;
    public final int index;

    /**
     * The last argument is not stored.
     */
    public RecordingClickListener(RecordingAdapter recordingAdapter, RecordingAdapter.RecordingViewHolder recordingViewHolder, Recording recording, int position, int index, int ignored) {
        this.adapter = recordingAdapter;
        this.viewHolder = recordingViewHolder;
        this.recording = recording;
        this.position = position;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        RecordingAdapter recordingAdapter = this.adapter;
        RecordingAdapter.RecordingViewHolder recordingViewHolder = this.viewHolder;
        Recording recording = this.recording;

        // Visibility 0 is View.VISIBLE. Hidden details, or a recording flagged as a false
        // negative, always expand the card; only a visible detail view on another recording opens
        // it. The else branch needs the adapter's listener to be a RecordingsFragment.
        if (recordingViewHolder.detailsView.getVisibility() != 0 || recording.isFalseNegative()) {
            recordingAdapter.expandCard(recordingViewHolder, this.position, this.index, true);
        } else {
            ((RecordingsFragment) recordingAdapter.listener).openRecording(recording);
        }
    }
}
