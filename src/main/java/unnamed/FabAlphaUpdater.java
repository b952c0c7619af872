/*
 * Copies each animated integer into the alpha of the menu's background.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.raldevia.kuna.views.FloatingActionMenu;

public class FabAlphaUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final FloatingActionMenu menu;

    public FabAlphaUpdater(FloatingActionMenu fab) {
        this.menu = fab;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        Integer alpha = (Integer)animation.getAnimatedValue();
        // Values above 255 are capped, so 300 becomes 255; lower values pass through unchanged.
        menu.getBackground().setAlpha(alpha <= 255 ? alpha : 255);
    }
}
