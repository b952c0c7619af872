/*
 * Turns confirmed single taps on a ViewPager into a callback carrying the current page index. A
 * GestureDetector is fed from an OnTouchListener, and on a confirmed single tap it calls
 * onConnectToDeviceClicked on the registered listener, cast to AddNewDeviceActivity. Swiping is
 * left to the pager.
 */
package com.raldevia.kuna.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import android.support.v4.view.ViewPager;

import com.raldevia.kuna.activities.setup.AddNewDeviceActivity;

public class ClickableViewPager extends ViewPager {

    public ClickableViewPager.OnItemClickListener itemClickListener;

    public ClickableViewPager(Context context){
        super(context);
        setupGestureDetector();
    }

    public ClickableViewPager(Context context, AttributeSet attrs){
        super(context, attrs);
        setupGestureDetector();
    }

    /**
     * Both constructors call this. Each call builds a fresh detector and replaces any touch
     * listener already set.
     */
    public final void setupGestureDetector() {
        final GestureDetector gestureDetector = new GestureDetector(getContext(), new TapGestureListener());
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(final View v, final MotionEvent event) {
                gestureDetector.onTouchEvent(event);
                // Returning false passes the event on, so the pager still handles drags after the
                // detector has seen it.
                return false;
            }
        });
    }

    public class TapGestureListener extends GestureDetector.SimpleOnGestureListener{
        @Override
        public boolean onSingleTapConfirmed(final MotionEvent e) {
            // With no listener the tap is ignored, yet it is still reported as handled.
            if(itemClickListener != null)
                ((AddNewDeviceActivity) itemClickListener).onConnectToDeviceClicked(getCurrentItem());
            return true;
        }
    }

    public void setOnItemClickListener(ClickableViewPager.OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setScrollDuration(int durationInMillis) {
        throw null;
    }

    public interface OnItemClickListener {
    }
}
