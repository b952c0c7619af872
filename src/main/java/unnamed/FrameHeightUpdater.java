package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Sets the animated value as the frame's layout height, in pixels, on every frame of the animation.
 * offset is added to the value.
 */
public class FrameHeightUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final View view;
    public final int offset;

    public FrameHeightUpdater(View view, int offset) {
        this.view = view;
        this.offset = offset;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Integer values; value 90 with offset 10 gives a height of 100
        // px.
        view.getLayoutParams().height = (Integer) animation.getAnimatedValue() + offset;
        // Changing the params alone does not resize the view; requestLayout applies the new
        // height.
        view.requestLayout();
    }
}
