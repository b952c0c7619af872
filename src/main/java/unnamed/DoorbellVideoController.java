package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import java.util.List;

/**
 * The doorbell's two video views: the main video (the SurfaceView in the zoom handler's container)
 * and the preview frame that holds the TextureView with the whole doorbell picture. The preview
 * can be shown full width under the main video or minimized, when it can be dragged within the
 * bounds the callback gives. Each view has its own pinch zoom.
 */
public class DoorbellVideoController implements View.OnTouchListener {

    /**
     * The screen hosting the views: told when the preview is minimized or restored, and asked for
     * the space the preview may use.
     */
    public interface SwapCallback {
        /**
         * Called only when the minimized state actually changes.
         */
        void onMinSizeChanged(boolean isMinSize);

        /**
         * Asked for the space the preview may use in the given state; the answer is used to clamp
         * its position.
         */
        RendererBounds getRendererBounds(FrameLayout rendererFrame, boolean isMinSize);
    }

    /**
     * One duration, in milliseconds, for every scale and move animation.
     */
    public static final long ANIMATION_DURATION = 250L;
    /**
     * A minimized preview is shown at 40% of its size.
     */
    public static final float MIN_SCALE = 0.4f;

    public final Activity activity;
    public final Handler handler;
    public final SurfaceHolder surfaceHolder;
    public final SwapCallback callback;
    public DoorbellRenderer renderer;
    public PinchZoomHandler primaryZoomHandler;
    public PinchZoomHandler secondaryZoomHandler;
    public TextureView textureView;
    // the frame of the preview (TextureView), and the one of the main video
    public FrameLayout mainFrame;
    public FrameLayout secondaryFrame;
    // the frame the user zooms at the moment
    public FrameLayout activeFrame;
    public RelativeLayout mainContainer;
    public RelativeLayout rootContainer;
    public View defaultTarget;
    public View activeTarget;
    public RendererBounds bounds;
    /**
     * Starts as an empty set so release can always cancel it, even before any animation.
     */
    public AnimatorSet zoomAnimatorSet = new AnimatorSet();
    // y of the movable view before the controls pushed it down
    public float restoreY;
    public boolean interactive;
    /**
     * Finger raw Y and view Y at ACTION_DOWN. Each move is measured from these.
     */
    private float dragStartY;
    private float dragViewY;

    public DoorbellVideoController(PinchZoomHandler zoomHandler, SurfaceHolder surfaceHolder, Handler handler,
                                   SwapCallback callback, Activity activity) {
        this.primaryZoomHandler = zoomHandler;
        this.surfaceHolder = surfaceHolder;
        this.handler = handler;
        this.callback = callback;
        this.activity = activity;
        this.renderer = new DoorbellRenderer(activity, surfaceHolder, handler);
    }

    /**
     * Finds the preview's TextureView under root and the frames around it; the preview gets its
     * own zoom handler reporting to listener.
     */
    public void bindViews(View root, PinchZoomHandler.ZoomListener listener) {
        textureView = findTextureView(root);
        // The primary zoom handler's container.
        secondaryFrame = primaryZoomHandler.container;
        if (textureView != null && textureView.getParent() instanceof FrameLayout) {
            mainFrame = (FrameLayout) textureView.getParent();
        } else {
            // Without a TextureView inside a FrameLayout both fields hold the same view. Later
            // checks of mainFrame != secondaryFrame then keep it from being hidden or given a
            // second listener.
            mainFrame = secondaryFrame;
        }
        if (mainFrame.getParent() instanceof RelativeLayout) {
            mainContainer = (RelativeLayout) mainFrame.getParent();
        }
        // rootContainer falls back to mainContainer. Both stay null when the frame's parent is not
        // a RelativeLayout.
        rootContainer = mainContainer;
        if (mainContainer != null && mainContainer.getParent() instanceof RelativeLayout) {
            rootContainer = (RelativeLayout) mainContainer.getParent();
        }
        secondaryZoomHandler = new PinchZoomHandler(mainFrame, mainFrame, listener, true);
        activeFrame = mainFrame;
        defaultTarget = mainFrame;
        activeTarget = mainFrame;
        // This must come after the secondary handler is made, or mainFrame would get a null touch
        // listener.
        updateTouchTargets();
    }

    /**
     * Depth first, in child order: the first TextureView found wins. Null when there is none.
     */
    private static TextureView findTextureView(View view) {
        if (view instanceof TextureView) {
            return (TextureView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextureView found = findTextureView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Zoom and drag work only while interactive (once the stream is up). */
    public void setInteractive(boolean interactive) {
        this.interactive = interactive;
        if (primaryZoomHandler != null) {
            primaryZoomHandler.enabled = interactive;
        }
        if (secondaryZoomHandler != null) {
            secondaryZoomHandler.enabled = interactive;
        }
    }

    public Activity getActivityContext() {
        return activity;
    }

    public boolean isMinimized() {
        // False after release, when the renderer is gone.
        return renderer != null && renderer.minimized;
    }

    /** The view the controls push down and back: the preview's frame. */
    public View getMovableView() {
        return mainFrame;
    }

    /** The 16:9 height of a video as wide as the screen's short side. */
    public int getVideoHeight(Context context) {
        // Divides by 16/9. For example, a short side of 1080 gives 607 (607.5, truncated). context
        // must be an Activity.
        return (int) (AppHelper.getPortraitDimension((Activity) context) / 1.7777778f);
    }

    /**
     * A minimized preview is dragged by its frame; otherwise each frame zooms with its handler.
     */
    public void updateTouchTargets() {
        // Nothing to do before bindViews.
        if (mainFrame == null) {
            return;
        }
        if (isMinimized()) {
            mainFrame.setOnTouchListener(this);
        } else {
            mainFrame.setOnTouchListener(secondaryZoomHandler);
        }
        // When both fields are the same view, its listener set above is kept.
        if (secondaryFrame != null && secondaryFrame != mainFrame) {
            secondaryFrame.setOnTouchListener(primaryZoomHandler);
        }
    }

    /** Drags a minimized preview up and down within its bounds. */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false passes the touch on, for example to a zoom handler.
        if (!interactive || !isMinimized()) {
            return false;
        }
        switch (event.getActionMasked()) {
            // Consuming DOWN is what brings the MOVE and UP events here.
            case MotionEvent.ACTION_DOWN:
                dragStartY = event.getRawY();
                dragViewY = v.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Raw coordinates are used because the view moves under the finger. For example, a
                // view at 300 with the finger moved 50 goes to 350 before clamping.
                float y = dragViewY + event.getRawY() - dragStartY;
                if (bounds != null && v.getParent() instanceof View) {
                    y = bounds.clampY(y, (View) v.getParent());
                }
                v.setY(y);
                return true;
            case MotionEvent.ACTION_UP:
                // The final position is kept on the renderer.
                renderer.savedX = v.getX();
                renderer.savedY = v.getY();
                return true;
        }
        return false;
    }

    /**
     * Moves view (the movable view when null) to position, adding the animator to animators and
     * playing them all together with the controller's set when play is true.
     */
    public void animateTo(View view, PointF position, boolean play, List<Animator> animators) {
        View target = view != null ? view : getMovableView();
        animators.add(ObjectAnimator.ofPropertyValuesHolder(target,
                PropertyValuesHolder.ofFloat(View.X, position.x),
                PropertyValuesHolder.ofFloat(View.Y, position.y)));
        // With play false the animator is only collected, to be played by a later call.
        if (play) {
            zoomAnimatorSet = new AnimatorSet();
            zoomAnimatorSet.setDuration(ANIMATION_DURATION);
            zoomAnimatorSet.playTogether(animators);
            zoomAnimatorSet.start();
        }
    }

    /**
     * Minimizes the preview when it is opened by a zoom gesture, restores it otherwise, and plays
     * the move with the caller's animators.
     */
    public void animateZoom(Activity activity, boolean openView, View zoomView, boolean update, int containerId,
                            List<Animator> previousAnimators) {
        // The caller's list is added to and played along with the scale change.
        List<Animator> animators = previousAnimators != null ? previousAnimators : new java.util.ArrayList<Animator>();
        // The state changes, and the host is told, before the bounds for that state are asked for.
        setMinimized(openView);
        bounds = callback.getRendererBounds(mainFrame, openView);
        bounds.minSize = openView;
        float scale = openView ? MIN_SCALE : 1.0f;
        animators.add(ObjectAnimator.ofPropertyValuesHolder(mainFrame,
                PropertyValuesHolder.ofFloat(View.SCALE_X, scale),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, scale)));
        if (update) {
            // The position is clamped at once, before the scale animation starts.
            applyBounds(false, false);
        }
        zoomAnimatorSet = new AnimatorSet();
        zoomAnimatorSet.setDuration(ANIMATION_DURATION);
        zoomAnimatorSet.playTogether(animators);
        zoomAnimatorSet.start();
    }

    private void setMinimized(boolean minimized) {
        // Unchanged states neither reset listeners nor notify the host.
        if (renderer.minimized != minimized) {
            renderer.minimized = minimized;
            updateTouchTargets();
            callback.onMinSizeChanged(minimized);
        }
    }

    /** A touch on a frame makes that frame the one zooming. */
    public void handleTouchState(PinchZoomHandler zoomHandler, boolean active) {
        if (active) {
            // A touch through the primary handler selects secondaryFrame; any other handler
            // selects mainFrame. Inactive touches change nothing.
            activeFrame = zoomHandler == primaryZoomHandler ? secondaryFrame : mainFrame;
            activeTarget = activeFrame;
        }
    }

    public void onZoomFinished(View view) {
        if (view == mainFrame && renderer != null) {
            // After the user zooms the preview, onPortraitLayout no longer resizes the renderer.
            renderer.autoFit = false;
        }
    }

    /**
     * Keeps a minimized preview inside its bounds: at once, or animated when animate is true.
     * With resetX the preview also goes back to the left edge.
     */
    public void applyBounds(boolean animate, boolean resetX) {
        // This does nothing until bounds exist and the frame is attached to a parent.
        if (bounds == null || mainFrame == null || !(mainFrame.getParent() instanceof View)) {
            return;
        }
        float y = bounds.clampY(mainFrame.getY(), (View) mainFrame.getParent());
        float x = resetX ? 0.0f : mainFrame.getX();
        DeviceHelper.moveTo(new PointF(x, y), mainFrame, animate, ANIMATION_DURATION);
    }

    /** Puts the preview back full size where the layout placed it. */
    public void restoreMainView() {
        // The scale resets at once, not animated. The translation stays until resetPosition.
        mainFrame.setScaleX(1.0f);
        mainFrame.setScaleY(1.0f);
        setMinimized(false);
    }

    public void resetPosition() {
        mainFrame.setTranslationX(0.0f);
        mainFrame.setTranslationY(0.0f);
    }

    /** In landscape only the main video shows, so the preview goes back full size and hidden. */
    public void onLandscapeLayout(Activity activity) {
        restoreMainView();
        resetPosition();
        // When both frames are one view it stays visible, so the main video keeps showing.
        if (mainFrame != secondaryFrame) {
            mainFrame.setVisibility(View.GONE);
        }
    }

    /** In portrait the preview shows under the main video, width x height. */
    public void onPortraitLayout(Activity activity, int width, int height, int containerId) {
        mainFrame.setVisibility(View.VISIBLE);
        // This is false once the user has zoomed the preview.
        if (renderer.autoFit) {
            renderer.setViewSize(width, height);
        }
        if (isMinimized()) {
            // The bounds are recomputed for the new layout and the minimized preview is moved back
            // inside them.
            bounds = callback.getRendererBounds(mainFrame, true);
            bounds.minSize = true;
            applyBounds(false, false);
        }
    }

    public void setThumbnail(Resources resources, Bitmap thumbnail) {
        // Null before bindViews.
        if (activeFrame != null) {
            activeFrame.setBackground(new BitmapDrawable(resources, thumbnail));
        }
    }

    /**
     * Makes the camera texture the player draws into; frames arriving on it are passed to the
     * renderer.
     */
    public void initRenderer() {
        // The texture is created once. Later calls do nothing until release clears it.
        if (renderer.cameraTexture == null) {
            renderer.cameraTexture = new SurfaceTexture(renderer.textureId);
            renderer.cameraTexture.setDefaultBufferSize(DoorbellRenderer.TARGET_WIDTH, DoorbellRenderer.TARGET_HEIGHT);
            renderer.cameraTexture.setOnFrameAvailableListener(renderer);
        }
    }

    /** The TextureView's texture is ready: the renderer draws the preview into it. */
    public void attachSurfaceTexture(SurfaceTexture surfaceTexture) {
        if (surfaceTexture != null) {
            renderer.surfaceTexture = surfaceTexture;
            renderer.createWindowSurface(surfaceTexture);
        }
    }

    public void pause() {
        if (renderer != null) {
            renderer.ready = false;
        }
    }

    /** After a GL failure the preview can no longer be drawn: it is hidden, the main video stays. */
    public void handleOpenGLError(OpenGLErrorEvent event) {
        if (renderer != null) {
            renderer.ready = false;
        }
        if (mainFrame != null && mainFrame != secondaryFrame) {
            mainFrame.setVisibility(View.GONE);
        }
    }

    public void release() {
        zoomAnimatorSet.cancel();
        if (renderer != null) {
            renderer.released = true;
            if (renderer.cameraTexture != null) {
                // The listener is detached before the texture is released, so the renderer gets no
                // frames from a released texture.
                renderer.cameraTexture.setOnFrameAvailableListener(null);
                renderer.cameraTexture.release();
                renderer.cameraTexture = null;
            }
            // Afterwards, methods that check the renderer for null do nothing.
            renderer = null;
        }
    }
}
