/*
 * Holds one card's holder, recording and thumbnail size, and branches on the card's details view.
 * A collapsed card is expanded through the adapter at the stored thumbnail size. An expanded card
 * opens the recording through the adapter's listener.
 */
package unnamed;

import android.view.View;

import com.raldevia.kuna.models.Recording;

/**
 * The second (package camera) view of a doorbell recording card: expands a collapsed card, and
 * opens the recording once the card is expanded.
 */
public class DoorbellClickListener implements View.OnClickListener {
    public final RecordingAdapter adapter;
    public final RecordingAdapter.RecordingViewHolder holder;
    public final Recording recording;
    public final int thumbnailWidth;
    public final int thumbnailHeight;
    public final int position;

    public DoorbellClickListener(RecordingAdapter adapter, RecordingAdapter.RecordingViewHolder holder, Recording recording, int thumbnailWidth, int thumbnailHeight, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.recording = recording;
        this.thumbnailWidth = thumbnailWidth;
        this.thumbnailHeight = thumbnailHeight;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Anything other than VISIBLE counts as collapsed, so the first click expands the card and
        // a later one opens it. Opening casts the adapter's listener to RecordingsFragment, which
        // throws ClassCastException for any other listener type.
        if (holder.detailsView.getVisibility() != View.VISIBLE) {
            adapter.expandCard(holder, thumbnailWidth, thumbnailHeight, true);
        } else {
            ((RecordingsFragment) adapter.listener).openRecording(recording);
        }
    }
}
