package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import java.util.Objects;

/**
 * A {@link ViewTreeObserver.OnPreDrawListener} that runs an action once, just before the view is
 * next drawn, then removes itself.
 *
 * <p>It also removes itself when the view is detached from its window. Consider using
 * {@link OneShotPreDrawListener#install(View, Runnable)} to add it to a {@link View}.
 */
public final class OneShotPreDrawListener
        implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
    public final View view;
    public final Runnable action;

    /**
     * Not final because it is replaced on each attach: a view can get a different observer once it
     * is attached to a window.
     */
    public ViewTreeObserver viewTreeObserver;

    public static OneShotPreDrawListener install(View view, Runnable action) {
        Objects.requireNonNull(view, "view == null");
        OneShotPreDrawListener preDrawListener = new OneShotPreDrawListener(view, action);
        view.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
        view.addOnAttachStateChangeListener(preDrawListener);
        return preDrawListener;
    }

    public OneShotPreDrawListener(View view, Runnable action) {
        this.view = view;
        this.viewTreeObserver = view.getViewTreeObserver();
        this.action = action;
    }

    /**
     * Removes the listener from the view's {@link ViewTreeObserver} and from the view's attach state
     * listeners, so that the action will not be performed.
     */
    public void unregister() {
        // An observer captured earlier may no longer be alive, and removing a listener from a dead
        // observer throws, so the view's current observer is used instead.
        if (this.viewTreeObserver.isAlive()) {
            this.viewTreeObserver.removeOnPreDrawListener(this);
        } else {
            this.view.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        this.view.removeOnAttachStateChangeListener(this);
    }

    @Override
    public boolean onPreDraw() {
        // Unregistering before the action runs keeps it to a single run, even if the action causes
        // another draw.
        unregister();
        this.action.run();
        // Returning true lets the current frame draw as usual.
        return true;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        this.viewTreeObserver = v.getViewTreeObserver();
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        // Detaching cancels the pending action, so it never runs after the view leaves its window.
        unregister();
    }
}
