package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * When the doorbell preview has grown back to the portrait box, the renderer gets that size and
 * the frames their touch handlers.
 */
public class ResizeEndListener extends AnimatorListenerAdapter {
    public final DoorbellVideoController controller;
    public final int width;
    public final int height;

    public ResizeEndListener(DoorbellVideoController controller, int width, int height) {
        this.controller = controller;
        this.width = width;
        this.height = height;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The renderer can be gone by the time the animation ends; the touch targets are still
        // updated.
        if (controller.renderer != null) {
            controller.renderer.setViewSize(width, height);
        }
        // This runs after the size change, so the handlers match the final box.
        controller.updateTouchTargets();
    }
}
