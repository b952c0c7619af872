package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Pinch, drag and double-tap zoom for a video view. Touches arrive on whatever view it is set on;
 * the zoomed view is zoomView, inside container. Scale goes from 1 to MAX_SCALE, and the view is
 * kept from leaving the base size (the container's size as the screen set it). Nothing moves while
 * enabled is false. The listener hears when touching starts and ends, when zooming starts and
 * finishes, and when the base size changes.
 */
public class PinchZoomHandler implements View.OnTouchListener {
    /**
     * Upper bound for every scale change. The lower bound is 1, so the view never shrinks below
     * the base size.
     */
    public static final float MAX_SCALE = 4.0f;
    /**
     * A double tap switches between 1 and this.
     */
    public static final float DOUBLE_TAP_SCALE = 2.0f;

    public interface ZoomListener {
        void onTouchStateChanged(PinchZoomHandler zoomHandler, boolean active);

        void onZoomSizeChanged(View view, int width, int height);

        void onZoomAnimationRequested(boolean openView, View zoomView, boolean update, List<Animator> previousAnimators);

        void onDoubleTap(View view);

        void onZoomFinished(View view);

        void onZoomInteractiveStarted(View view);

        default void onTouchDown() {
        }

        default void onZoomStarted() {
        }

        default void onDragMove() {
        }

        default void onSwipeStarted() {
        }

        default void onSwipeNext() {
        }

        default void onSwipePrevious() {
        }
    }

    public final FrameLayout container;
    public final ViewGroup zoomView;
    public final ZoomListener listener;
    public final boolean doorbell;
    // false blocks every gesture; the live screen keeps it off until the stream is up
    public boolean enabled = true;
    // true while the controls have pushed the zoomed view aside; closing them resets it
    public boolean zoomActive;
    /**
     * In pixels. This stays zero until setBaseSize, and at zero every pan is clamped to no offset.
     */
    public int baseWidth;
    public int baseHeight;
    /**
     * The gesture code keeps this in [1, MAX_SCALE].
     */
    public float scale = 1.0f;
    /**
     * The view of the last touch, which the listener receives in zoom and double-tap callbacks.
     */
    public View touchedView;

    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;
    /**
     * Raw screen coordinates do not move with the view's translation, so a pan does not feed back
     * on itself.
     */
    private float lastX;
    private float lastY;
    private boolean touching;
    /**
     * Set between onScaleBegin and onScaleEnd; one-finger panning is off meanwhile.
     */
    private boolean scaling;

    public PinchZoomHandler(FrameLayout container, ViewGroup zoomView, ZoomListener listener, boolean doorbell) {
        this.container = container;
        this.zoomView = zoomView;
        this.listener = listener;
        this.doorbell = doorbell;
    }

    /**
     * The size the zoomed view fills at scale 1; the listener is told so the renderer follows.
     */
    public void setBaseSize(int width, int height) {
        // The current scale and offset are not clamped here; computeFitScale does that.
        baseWidth = width;
        baseHeight = height;
        if (listener != null) {
            listener.onZoomSizeChanged(zoomView, width, height);
        }
    }

    /**
     * Brings scale and offset back inside the base size after it changed (rotation, resize).
     */
    public void computeFitScale(Activity activity, boolean animate) {
        // Without an activity nothing changes, not even the scale field.
        if (activity == null) {
            return;
        }
        // A scale of 5 becomes 4, and 0.5 becomes 1.
        float clampedScale = Math.max(1.0f, Math.min(MAX_SCALE, scale));
        // Clamped against the new scale: at scale 2 and base width 1000, the offset stays within
        // ±500.
        float tx = clampTranslation(zoomView.getTranslationX(), baseWidth, clampedScale);
        float ty = clampTranslation(zoomView.getTranslationY(), baseHeight, clampedScale);
        // Set before the animation, so a gesture during it starts from the target scale.
        scale = clampedScale;
        if (animate) {
            zoomView.animate().scaleX(clampedScale).scaleY(clampedScale).translationX(tx).translationY(ty)
                    .setDuration(250).start();
        } else {
            zoomView.setScaleX(clampedScale);
            zoomView.setScaleY(clampedScale);
            zoomView.setTranslationX(tx);
            zoomView.setTranslationY(ty);
        }
    }

    /**
     * Animators that return the zoomed view to scale 1 and no offset. The caller plays them;
     * pushDown true means the controls are opening and the view is about to move below them.
     */
    public List<Animator> createResetAnimators(boolean pushDown) {
        List<Animator> animators = new ArrayList<>();
        // Drops to 1 at once, before the caller plays the animation, so a pan during it has no
        // room to move.
        scale = 1.0f;
        animators.add(ObjectAnimator.ofPropertyValuesHolder(zoomView,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f),
                PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0.0f),
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0.0f)));
        return animators;
    }

    private float clampTranslation(float translation, int size, float scale) {
        // a view scaled by s around its centre may move (s - 1) * size / 2 each way
        float max = (scale - 1.0f) * size / 2.0f;
        // At scale 3 and size 400 the limit is 400, so 600 becomes 400. At scale 1 the offset is
        // forced to 0.
        return Math.max(-max, Math.min(max, translation));
    }

    private void ensureDetectors(View v) {
        // Created on the first touch with that view's context, and reused for every later view.
        if (scaleDetector != null) {
            return;
        }
        scaleDetector = new ScaleGestureDetector(v.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                // Blocks one-finger panning until the pinch ends.
                scaling = true;
                if (listener != null) {
                    listener.onZoomStarted();
                    listener.onZoomInteractiveStarted(touchedView);
                }
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The factor is relative to the previous event, so factors compound: from 2,
                // factors of 1.1 and 1.1 give about 2.42.
                scale = Math.max(1.0f, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
                zoomView.setScaleX(scale);
                zoomView.setScaleY(scale);
                // Re-clamped because shrinking narrows the range: going from 3 to 2 at width 1000
                // cuts the limit from 1000 to 500.
                zoomView.setTranslationX(clampTranslation(zoomView.getTranslationX(), baseWidth, scale));
                zoomView.setTranslationY(clampTranslation(zoomView.getTranslationY(), baseHeight, scale));
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                // Once the pinch ends, the remaining finger may pan on its next move.
                scaling = false;
                if (listener != null) {
                    listener.onZoomFinished(touchedView);
                }
            }
        });
        gestureDetector = new GestureDetector(v.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // toggles between no zoom and DOUBLE_TAP_SCALE
                scale = scale > 1.0f ? 1.0f : DOUBLE_TAP_SCALE;
                // Going to 1 forces the offset to 0, while going to 2 allows up to half the base
                // size.
                float tx = clampTranslation(zoomView.getTranslationX(), baseWidth, scale);
                float ty = clampTranslation(zoomView.getTranslationY(), baseHeight, scale);
                // Animated, unlike a pinch, which sets the values directly.
                zoomView.animate().scaleX(scale).scaleY(scale).translationX(tx).translationY(ty).setDuration(250).start();
                if (listener != null) {
                    listener.onDoubleTap(touchedView);
                    // A double tap also reports a finished zoom, with no matching start call.
                    listener.onZoomFinished(touchedView);
                }
                return true;
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // While disabled the detectors see nothing, so a gesture begun then is lost, and the event
        // goes on to the view.
        if (!enabled) {
            return false;
        }
        touchedView = v;
        ensureDetectors(v);
        // Both detectors see each event before the pan logic, so scaling is current when a move is
        // judged.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Each new gesture resets the pan origin, so the view does not jump from the
                // previous one.
                lastX = event.getRawX();
                lastY = event.getRawY();
                touching = true;
                if (listener != null) {
                    listener.onTouchDown();
                    listener.onTouchStateChanged(this, true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float x = event.getRawX();
                float y = event.getRawY();
                // a zoomed view follows one finger; at scale 1 there is nothing to pan
                if (!scaling && scale > 1.0f && event.getPointerCount() == 1) {
                    zoomView.setTranslationX(clampTranslation(zoomView.getTranslationX() + x - lastX, baseWidth, scale));
                    zoomView.setTranslationY(clampTranslation(zoomView.getTranslationY() + y - lastY, baseHeight, scale));
                    if (listener != null) {
                        listener.onDragMove();
                    }
                }
                // Updated on every move, even when not panning, so a pan that starts after a pinch
                // begins at the last finger position.
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // No end is reported without a start, for example an UP after a DOWN that came
                // while disabled.
                if (touching) {
                    touching = false;
                    if (listener != null) {
                        listener.onTouchStateChanged(this, false);
                    }
                }
                break;
        }
        // The event is always consumed while enabled, so the view's own touch handling never runs.
        return true;
    }
}
