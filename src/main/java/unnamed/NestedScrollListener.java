package unnamed;

import android.view.View;

/**
 * Adds an onNestedScroll that also receives a consumed array.
 */
public interface NestedScrollListener extends NestedScrollHost {
   void onNestedScroll(View target, int consumedX, int consumedY, int unconsumedX, int unconsumedY, int type, int[] consumed);
}
