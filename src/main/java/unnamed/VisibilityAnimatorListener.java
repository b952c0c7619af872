package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Gives the view its final visibility when its fade ends; a fade-in leaves it as it is.
 */
public class VisibilityAnimatorListener extends AnimatorListenerAdapter {
    public final int visibility;
    public final View view;

    public VisibilityAnimatorListener(int visibility, View view) {
        this.visibility = visibility;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Set only at the end, so a fading-out view stays visible during the fade. A cancelled
        // animation also ends here.
        view.setVisibility(visibility);
    }
}
