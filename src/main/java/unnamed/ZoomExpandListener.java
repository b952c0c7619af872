package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * When the controls have pushed the doorbell view down, its zoom stays off until they close.
 */
public class ZoomExpandListener extends AnimatorListenerAdapter {
    public final DoorbellVideoController controller;
    public final PinchZoomHandler zoomHandler;

    public ZoomExpandListener(DoorbellVideoController controller, PinchZoomHandler zoomHandler) {
        this.controller = controller;
        this.zoomHandler = zoomHandler;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Unlike the collapse listener it stays attached, so every end of this animation turns
        // zoom off again.
        zoomHandler.enabled = false;
        // Touch targets are recomputed after zoom is off, so they match the new state.
        controller.updateTouchTargets();
    }
}
