package com.raldevia.kuna.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Rings that spread out from the centre of the view while the user talks through the camera.
 * startAnimation and stopAnimation switch them on and off; animating tells which.
 */
public class WavesAnimation extends View {
    private static final int WAVE_COUNT = 3;
    private static final long WAVE_PERIOD = 1500L; // ms for one ring to reach the edge

    public boolean animating;
    private long startTime;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WavesAnimation(Context context) {
        super(context);
        init();
    }

    public WavesAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WavesAnimation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
    }

    public void startAnimation() {
        if (!animating) {
            animating = true;
            startTime = System.currentTimeMillis();
            postInvalidateOnAnimation();
        }
    }

    public void stopAnimation() {
        animating = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!animating) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float maxRadius = Math.min(cx, cy);
        long elapsed = System.currentTimeMillis() - startTime;
        for (int i = 0; i < WAVE_COUNT; i++) {
            // rings are evenly spaced in time; each grows and fades out
            float progress = ((elapsed + i * WAVE_PERIOD / WAVE_COUNT) % WAVE_PERIOD) / (float) WAVE_PERIOD;
            paint.setAlpha((int) (255 * 0.4f * (1f - progress)));
            canvas.drawCircle(cx, cy, maxRadius * progress, paint);
        }
        postInvalidateOnAnimation();
    }
}
