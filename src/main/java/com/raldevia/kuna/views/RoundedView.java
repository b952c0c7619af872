package com.raldevia.kuna.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A layout whose content is clipped to a rectangle with its own radius at each corner.
 */
public class RoundedView extends RelativeLayout {
    public float topLeftRadius;
    public float topRightRadius;
    public float bottomLeftRadius;
    public float bottomRightRadius;
    public final Path clipPath = new Path();
    public final RectF bounds = new RectF();

    public RoundedView(Context context) {
        super(context);
    }

    public RoundedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTopLeftCornerRadius(float radius) {
        topLeftRadius = radius;
        invalidate();
    }

    public void setTopRightCornerRadius(float radius) {
        topRightRadius = radius;
        invalidate();
    }

    public void setBottomLeftCornerRadius(float radius) {
        bottomLeftRadius = radius;
        invalidate();
    }

    public void setBottomRightCornerRadius(float radius) {
        bottomRightRadius = radius;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        bounds.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(bounds, new float[]{
                topLeftRadius, topLeftRadius,
                topRightRadius, topRightRadius,
                bottomRightRadius, bottomRightRadius,
                bottomLeftRadius, bottomLeftRadius}, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }
}
