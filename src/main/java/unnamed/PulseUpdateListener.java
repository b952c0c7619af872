/*
 * On each animation frame, passes the animator's float value to the owning PulseDrawable to update
 * the color and transformation for one pulse state, then invalidates the drawable so it redraws.
 */
package unnamed;

import android.animation.ValueAnimator;

public class PulseUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final PulseDrawable owner;
    public final PulseDrawable.PulseState state;

    public PulseUpdateListener(PulseDrawable owner, PulseDrawable.PulseState state) {
        super();
        this.owner = owner;
        this.state = state;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values, or this cast throws.
        float animatedValue = ((Float) animation.getAnimatedValue());
        this.owner.updateColor(animatedValue, this.state);
        this.owner.applyTransformation(animatedValue, this.state, false);
        this.owner.invalidateSelf();
    }
}
