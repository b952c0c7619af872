package unnamed;

import android.view.View;

import androidx.transition.Transition;

/**
 * Ends the animated expand or collapse of a doorbell recording card: an expanded card shows its
 * details and squares the corners where the two views meet, a collapsed card rounds them all.
 */
public class CardTransitionListener implements Transition.TransitionListener {
    public final RecordingAdapter adapter;
    public final boolean collapsing;
    public final RecordingAdapter.RecordingViewHolder holder;

    public CardTransitionListener(RecordingAdapter adapter, boolean collapsing, RecordingAdapter.RecordingViewHolder holder) {
        this.adapter = adapter;
        this.collapsing = collapsing;
        this.holder = holder;
    }

    @Override
    public void onTransitionStart(Transition transition) {
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        // A collapsed card has all four corners rounded again.
        if (collapsing) {
            adapter.setTopCornerRadius(holder, true);
            adapter.setBottomCornerRadius(holder, true);
        } else {
            // Details appear only after the expand animation has ended, so they are not drawn
            // mid-animation.
            holder.detailsView.setVisibility(View.VISIBLE);
            adapter.setTopCornerRadius(holder, false);
            adapter.setBottomCornerRadius(holder, false);
        }
        // Removed so a reused transition does not run this again for a later card.
        transition.removeListener(this);
    }

    @Override
    public void onTransitionCancel(Transition transition) {
        // A cancelled animation ends in the same final state, so the card is never left
        // half-changed.
        onTransitionEnd(transition);
    }

    @Override
    public void onTransitionPause(Transition transition) {
    }

    @Override
    public void onTransitionResume(Transition transition) {
    }
}
