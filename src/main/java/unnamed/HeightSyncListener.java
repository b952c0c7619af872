/*
 * Keeps two views at the same height during an animation by making each animated integer value
 * both views' layout height and asking each view to lay out again.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class HeightSyncListener implements ValueAnimator.AnimatorUpdateListener {
  public final View view1;
  public final View view2;

  public HeightSyncListener(View view1, View view2) {
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animator) {
    // The cast needs an animator that yields Integer values, such as one built with ofInt; any
    // other value type throws ClassCastException.
    int value = (Integer) animator.getAnimatedValue();

    view1.getLayoutParams().height = value;
    view1.requestLayout();

    view2.getLayoutParams().height = value;
    view2.requestLayout();
  }
}
