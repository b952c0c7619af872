package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * When the doorbell view is back in place after the controls closed, its zoom works again and
 * the renderer refits it to layout changes. The listener removes itself from the shared set.
 */
public class ZoomCollapseListener extends AnimatorListenerAdapter {
    public final DoorbellVideoController controller;
    public final PinchZoomHandler zoomHandler;

    public ZoomCollapseListener(DoorbellVideoController controller, PinchZoomHandler zoomHandler) {
        this.controller = controller;
        this.zoomHandler = zoomHandler;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // It removes itself first, so a later run of the same animation does not turn zoom back on
        // a second time.
        animation.removeListener(this);
        // Zoom comes back only when the controller is interactive.
        zoomHandler.enabled = controller.interactive;
        // The renderer may not exist yet.
        if (controller.renderer != null) {
            controller.renderer.autoFit = true;
        }
        controller.updateTouchTargets();
    }
}
