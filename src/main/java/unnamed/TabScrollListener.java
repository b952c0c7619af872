/*
 * Animation listener that scrolls a TabLayout horizontally to each animated value, keeping the
 * vertical scroll at 0.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.google.android.material.tabs.TabLayout;

public class TabScrollListener implements ValueAnimator.AnimatorUpdateListener {

    public final TabLayout tabLayout;

    public TabScrollListener(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // The animator must produce Integer values; any other type fails the cast.
        tabLayout.scrollTo((Integer) animator.getAnimatedValue(), 0);
    }
}
