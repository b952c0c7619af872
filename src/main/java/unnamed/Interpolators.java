/*
 * Shared animation timing curves, created once and reused: the stock Android linear and decelerate
 * interpolators plus anticipate, overshoot and fast-out variants.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

public class Interpolators {
  public static final TimeInterpolator LINEAR = new LinearInterpolator();
  public static final TimeInterpolator ANTICIPATE = new AnticipateTimeInterpolator();
  public static final TimeInterpolator OVERSHOOT = new OvershootTimeInterpolator();
  public static final TimeInterpolator FAST_OUT = new FastOutTimeInterpolator();
  public static final TimeInterpolator DECELERATE = new DecelerateInterpolator();
}
