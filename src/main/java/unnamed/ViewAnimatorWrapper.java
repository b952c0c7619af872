/*
 * Offers chainable calls on a view's ViewPropertyAnimator while holding the view only through a
 * weak reference. Each method first gets the view. If it has been garbage-collected the call does
 * nothing, and the wrapper is still returned for chaining.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;

import androidx.appcompat.app.d$c;

import java.lang.ref.WeakReference;

/**
 * Wrapper class to ensure weak references for fluent object operations
 */
public final class ViewAnimatorWrapper {
    /**
     * Weak, so the wrapper does not keep a detached view alive.
     */
    public WeakReference<View> viewRef;

    public ViewAnimatorWrapper(View view) {
        this.viewRef = new WeakReference<>(view);
    }

    public void cancel() {
        View view = viewRef.get();
        if (view != null) {
            view.animate().cancel();
        }
    }

    public ViewAnimatorWrapper alpha(float alpha) {
        View view = viewRef.get();
        if (view != null) {
            view.animate().alpha(alpha);
        }
        return this;
    }

    public ViewAnimatorWrapper translateY(float ty) {
        View view = viewRef.get();
        if (view != null) {
            view.animate().translationY(ty);
        }
        return this;
    }

    public ViewAnimatorWrapper setDuration(long duration) {
        View view = viewRef.get();
        if (view != null) {
            view.animate().setDuration(duration);
        }
        return this;
    }

    /**
     * A null listener clears any update listener already set. Otherwise each frame invalidates the
     * parent of the view reached through the listener's this$0.d field, after casting the listener
     * to d$c.
     */
    public ViewAnimatorWrapper setUpdateListener(final ViewAnimationUpdateListener listener) {
        View view = viewRef.get();
        if (view != null) {
            ValueAnimator.AnimatorUpdateListener updateListener = null;
            if (listener != null) {
                updateListener = new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        ((View) ((d$c) listener).this$0.d.getParent()).invalidate();
                    }
                };
            }
            view.animate().setUpdateListener(updateListener);
        }
        return this;
    }

    public ViewAnimatorWrapper setListener(ViewAnimationListener listener) {
        View view = viewRef.get();
        if (view != null) {
            bindListener(view, listener);
        }
        return this;
    }

    /**
     * Forwards start, cancel and end to the listener together with the view. Repeat events are not
     * forwarded, and a null listener removes the animator's existing listener.
     */
    public final void bindListener(final View view, final ViewAnimationListener listener) {
        if (listener != null) {
            view.animate().setListener(new AnimatorListenerAdapter() {

                @Override
                public void onAnimationStart(Animator animation) {
                    listener.onAnimationStart(view);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    listener.onAnimationCancel(view);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    listener.onAnimationEnd(view);
                }

            });
        } else {
            view.animate().setListener(null);
        }
    }

}
