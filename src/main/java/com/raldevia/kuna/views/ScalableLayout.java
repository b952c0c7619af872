package com.raldevia.kuna.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A frame whose content the add-device carousel grows and shrinks as the pages scroll.
 */
public class ScalableLayout extends FrameLayout {

    public ScalableLayout(Context context) {
        super(context);
    }

    public ScalableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Scales the frame by the same factor in both directions. */
    public void setScaleBoth(float scale) {
        setScaleX(scale);
        setScaleY(scale);
    }
}
