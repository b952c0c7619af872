package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Ends the menu button's turn when the controls open: the mic and light buttons, now folded under
 * the menu button, are hidden, and the menu button takes clicks again.
 */
public class MenuCollapseListener extends AnimatorListenerAdapter {
    public final CameraLiveFragment fragment;

    public MenuCollapseListener(CameraLiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        fragment.micButton.setVisibility(View.INVISIBLE);
        fragment.lightButton.setVisibility(View.INVISIBLE);
        // The waves are hidden only if the controls are closed by the time the animation ends.
        if (!fragment.controlsVisible) {
            fragment.wavesAnimation.setVisibility(View.INVISIBLE);
        }
        // Clicks are restored only once the animation is over.
        fragment.menuButton.setOnClickListener(fragment);
    }
}
