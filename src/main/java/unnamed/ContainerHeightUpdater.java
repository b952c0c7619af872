package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Sets the animated value as the container's layout height, in pixels, on every frame of the
 * animation.
 */
public class ContainerHeightUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final View view;

    public ContainerHeightUpdater(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Integers (e.g. ValueAnimator.ofInt); a Float fails this cast.
        view.getLayoutParams().height = (Integer) animation.getAnimatedValue();
        // Changing the params alone does not re-measure the view.
        view.requestLayout();
    }
}
