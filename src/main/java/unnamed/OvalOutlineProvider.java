/*
 * Outline shaped as an oval that fills the current bounds, recomputed on each call.
 */
package unnamed;

import android.graphics.Outline;

public class OvalOutlineProvider extends BoundsOutlineProvider {
    @Override
    public void getOutline(Outline outline) {
        copyBounds(this.bounds);
        outline.setOval(this.bounds);
    }
}
