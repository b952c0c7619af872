/*
 * Starts the slide-in of the fragment's extra panel once layout has given the panel its expected
 * width. The panel moves from the landscape dimension to that dimension minus its width, is pinned
 * to Y 0 and made fully opaque. This animator plays together with the caller's animators for 250
 * ms.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.List;

public class EnterAnimationListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final List animators;
    public final int targetWidth;
    public final CameraLiveFragment fragment;

    public EnterAnimationListener(CameraLiveFragment fragment, int i, List list) {
        this.fragment = fragment;
        this.targetWidth = i;
        this.animators = list;
    }

    @Override
    public void onGlobalLayout() {
        // Global layout fires repeatedly. Nothing happens until the panel reaches targetWidth, and
        // then the listener removes itself first so the animation starts only once.
        if (this.fragment.extraPanel.getWidth() == this.targetWidth) {
            this.fragment.extraPanel.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            PropertyValuesHolder objectX = PropertyValuesHolder.ofFloat(View.X, new float[]{AppHelper.getLandscapeDimension(this.fragment.getActivity()), AppHelper.getLandscapeDimension(this.fragment.getActivity()) - this.fragment.extraPanel.getWidth()});
            PropertyValuesHolder objectY = PropertyValuesHolder.ofFloat(View.Y, new float[]{0.0f});
            PropertyValuesHolder objectAlpha = PropertyValuesHolder.ofFloat(View.ALPHA, new float[]{1.0f});
            // The caller's list is changed: the panel animator is appended to it before the set
            // plays every animator in it.
            this.animators.add(ObjectAnimator.ofPropertyValuesHolder(this.fragment.extraPanel, new PropertyValuesHolder[]{objectX, objectY, objectAlpha}));
            AnimatorSet transition = new AnimatorSet();
            transition.setDuration(250);
            transition.playTogether(this.animators);
            transition.start();
        }
    }
}
