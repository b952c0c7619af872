/*
 * Starts and cancels a group of view animations as one unit, applying a shared duration and
 * interpolator at start. One adapter listener counts per-view end callbacks. When all animators
 * have ended, it fires the group-end callback and marks the group not running.
 */
package unnamed;

import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;

public class ViewAnimationController
{
    public SelectionCallbacks listener;
    public boolean running;
    /**
     * A negative value keeps each animator's own duration; otherwise it is passed to setDuration.
     */
    public long startDelay = -1;
    public Interpolator interpolator;
    public final Constants2 adapterListener = new Constants2()
    {
        public int endedCount;
        public boolean started;

        @Override
        public void onStart(View view)
        {
            // Only the first view to start fires onHover in each run.
            if(started) return;
            started = true;

            if(listener != null) listener.onHover(null);
        }

        @Override
        public void onEnd(View view)
        {
            // Counts ends against animators.size(), so the list must not change while animations
            // run.
            if(++endedCount == animators.size())
            {
                if(listener != null) listener.onDeselected(null);
                endedCount = 0;
                started = false;
                running = false;
            }
        }
    };
    public final ArrayList<ViewAnimatorWrapper> animators = new ArrayList<ViewAnimatorWrapper>();

    public void cancel()
    {
        if(!running) return;

        for(ViewAnimatorWrapper animator : animators)
        {
            animator.cancel();
        }

        running = false;
    }

    public void start2()
    {
        if(running) return;

        for(ViewAnimatorWrapper holder : animators)
        {
            if(startDelay >= 0) holder.setDuration(startDelay);
            if(interpolator != null)
            {
                View view = holder.viewRef.get();
                if(view != null) view.animate().setInterpolator(interpolator);
            }
            // Without a listener the counter is not installed, so running stays true until cancel.
            if(listener != null) holder.setListener(adapterListener);
            View view = holder.viewRef.get();
            if(view != null) view.animate().start();
        }

        running = true;
    }

    public ViewAnimationController()
    {
    }

}
