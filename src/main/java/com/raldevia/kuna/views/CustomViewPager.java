/*
 * Provides a ViewPager whose paging can be switched off through swipeEnabled, which starts false.
 * While the flag is off, both touch hooks return false, so the pager neither intercepts nor
 * handles drags. isEnabled and setEnabled are redirected to this flag.
 */
package com.raldevia.kuna.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import unnamed.GreetingUtils;

public class CustomViewPager extends ViewPager {

    public boolean swipeEnabled;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (swipeEnabled) {
            try {
                return super.onInterceptTouchEvent(event);
            } catch (IllegalArgumentException e) {
                GreetingUtils.recordException(e);
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (swipeEnabled) {
            return super.onTouchEvent(event);
        } else {
            return false;
        }
    }

    @Override
    public boolean isEnabled() {
        return this.swipeEnabled;
    }

    /**
     * This does not call super, so the View's own enabled state stays as it was and only paging is
     * toggled.
     */
    public void setEnabled(boolean enabled) {
        this.swipeEnabled = enabled;
    }
}
