package unnamed;

import android.view.View;
import android.widget.FrameLayout;

/**
 * The space a doorbell preview frame may use: the frame itself and up to two views it must not
 * cover (a bar above it or controls below it; either may be null). minSize marks the preview as
 * minimized; moveable marks bounds the user may drag the frame within.
 */
public class RendererBounds {
    public final FrameLayout frame;
    public final View firstView;
    public final View secondView;
    public final boolean moveable;
    public boolean minSize;

    public RendererBounds(FrameLayout frame, View firstView, View secondView, boolean moveable) {
        this.frame = frame;
        this.firstView = firstView;
        this.secondView = secondView;
        this.moveable = moveable;
    }

    /**
     * The y nearest to the given one at which the frame covers neither view: a view above the
     * frame's centre pushes it down, a view below pushes it up; the parent's edges bound both.
     */
    public float clampY(float y, View parent) {
        float height = frame.getHeight();
        float minY = 0;
        // max(0, ...) keeps the range valid when the frame is taller than the parent.
        float maxY = Math.max(0, parent.getHeight() - height);
        float centre = y + height / 2;
        for (View v : new View[]{firstView, secondView}) {
            // A missing view and the frame itself are skipped.
            if (v == null || v == frame) {
                continue;
            }
            float top = v.getY();
            float bottom = top + v.getHeight();
            // The view's centre is compared with the frame's centre at y. For example, height 200
            // and y 300 give a centre of 400; a bar from 0 to 100 (centre 50) is above, so minY
            // becomes 100.
            if ((top + bottom) / 2 < centre) {
                minY = Math.max(minY, bottom);
            } else {
                // For a view below, the frame's bottom must stay at or above the view's top.
                maxY = Math.min(maxY, top - height);
            }
        }
        // When the views leave less room than the frame, it sits right under the upper view and
        // overlaps the lower one.
        if (maxY < minY) {
            maxY = minY;
        }
        return Math.max(minY, Math.min(maxY, y));
    }
}
