package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Sets the animated value as the frame's layout width, in pixels, on every frame of the animation.
 * offset is added to the value.
 */
public class FrameWidthUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final View view;
    public final int offset;

    public FrameWidthUpdater(View view, int offset) {
        this.view = view;
        this.offset = offset;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Integer values; value 90 with offset 10 gives a width of 100
        // px.
        view.getLayoutParams().width = (Integer) animation.getAnimatedValue() + offset;
        // requestLayout applies the new width.
        view.requestLayout();
    }
}
