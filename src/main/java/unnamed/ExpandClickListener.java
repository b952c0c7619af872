package unnamed;

import android.view.View;

/**
 * The expand button of a doorbell recording card: opens the card when its details are hidden and
 * closes it otherwise, animated.
 */
public class ExpandClickListener implements View.OnClickListener {
    public final RecordingAdapter adapter;
    public final RecordingAdapter.RecordingViewHolder holder;
    public final int thumbnailWidth;
    public final int thumbnailHeight;
    public final int position;

    public ExpandClickListener(RecordingAdapter adapter, RecordingAdapter.RecordingViewHolder holder, int thumbnailWidth, int thumbnailHeight, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.thumbnailWidth = thumbnailWidth;
        this.thumbnailHeight = thumbnailHeight;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The details view's visibility is the card's open state, so each tap reverses the current
        // one.
        if (holder.detailsView.getVisibility() == View.VISIBLE) {
            // The thumbnail size and position are those captured when this listener was made; true
            // asks for the animated change.
            adapter.collapseCard(holder, thumbnailWidth, thumbnailHeight, true);
        } else {
            adapter.expandCard(holder, thumbnailWidth, thumbnailHeight, true);
        }
    }
}
