// Stands in for com.wang.avi:library's AVLoadingIndicatorView (not served): a small working view
// that draws a spinning arc while shown, with the library's show/hide and smooth variants.
package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;

public class AVLoadingIndicatorView extends View {
    private static final int MIN_SHOW_TIME = 500; // ms
    private static final int MIN_DELAY = 500; // ms
    private static final int DEFAULT_SIZE = 48;
    private static final long ROTATION_PERIOD = 1000L; // ms per turn

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mArcBounds = new RectF();
    private long mStartTime = -1;
    private boolean mPostedHide = false;
    private boolean mPostedShow = false;
    private boolean mDismissed = false;
    private boolean mAnimating;
    private String mIndicatorName = "BallPulseIndicator";

    private final Runnable mDelayedHide = new Runnable() {
        @Override
        public void run() {
            mPostedHide = false;
            mStartTime = -1;
            setVisibility(View.GONE);
        }
    };

    private final Runnable mDelayedShow = new Runnable() {
        @Override
        public void run() {
            mPostedShow = false;
            if (!mDismissed) {
                mStartTime = System.currentTimeMillis();
                setVisibility(View.VISIBLE);
            }
        }
    };

    public AVLoadingIndicatorView(Context context) {
        super(context);
        init();
    }

    /**
     * The AttributeSet is never read, so indicatorName and indicatorColor from layout XML are
     * ignored, while the library applies both.
     */
    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * Only stores the name: any name draws the same spinning arc, while the library builds and
     * animates the named indicator class.
     */
    public void setIndicator(String indicatorName) {
        mIndicatorName = indicatorName;
        invalidate();
    }

    public String getIndicatorName() {
        return mIndicatorName;
    }

    public void setIndicatorColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    /** Fades the indicator in and shows it at once (hide/show below wait MIN_SHOW_TIME/MIN_DELAY). */
    public void smoothToShow() {
        startAnimation(AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_in));
        setVisibility(VISIBLE);
    }

    public void smoothToHide() {
        startAnimation(AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_out));
        setVisibility(GONE);
    }

    public void hide() {
        mDismissed = true;
        removeCallbacks(mDelayedShow);
        long diff = System.currentTimeMillis() - mStartTime;
        if (diff >= MIN_SHOW_TIME || mStartTime == -1) {
            setVisibility(View.GONE);
        } else if (!mPostedHide) {
            postDelayed(mDelayedHide, MIN_SHOW_TIME - diff);
            mPostedHide = true;
        }
    }

    public void show() {
        mStartTime = -1;
        mDismissed = false;
        removeCallbacks(mDelayedHide);
        if (!mPostedShow) {
            postDelayed(mDelayedShow, MIN_DELAY);
            mPostedShow = true;
        }
    }

    @Override
    public void setVisibility(int v) {
        if (getVisibility() != v) {
            super.setVisibility(v);
            if (v == GONE || v == INVISIBLE) {
                stopAnimation();
            } else {
                startSpinning();
            }
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == GONE || visibility == INVISIBLE) {
            stopAnimation();
        } else {
            startSpinning();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getVisibility() == VISIBLE) {
            startSpinning();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimation();
        super.onDetachedFromWindow();
        removeCallbacks(mDelayedHide);
        removeCallbacks(mDelayedShow);
    }

    private void startSpinning() {
        if (!mAnimating) {
            mAnimating = true;
            postInvalidateOnAnimation();
        }
    }

    private void stopAnimation() {
        mAnimating = false;
    }

    public boolean isAnimating() {
        return mAnimating;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (DEFAULT_SIZE * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float side = Math.min(w, h);
        if (side <= 0) {
            return;
        }
        float stroke = Math.max(2f, side / 10f);
        mPaint.setStrokeWidth(stroke);
        float left = getPaddingLeft() + (w - side) / 2 + stroke / 2;
        float top = getPaddingTop() + (h - side) / 2 + stroke / 2;
        mArcBounds.set(left, top, left + side - stroke, top + side - stroke);
        // one full turn every ROTATION_PERIOD
        float angle = (System.currentTimeMillis() % ROTATION_PERIOD) * 360f / ROTATION_PERIOD;
        canvas.drawArc(mArcBounds, angle, 270f, false, mPaint);
        if (mAnimating) {
            postInvalidateOnAnimation();
        }
    }
}
