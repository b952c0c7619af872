package com.raldevia.kuna.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Arrays;

/**
 * The greeting recorder's level meter: a row of bars, newest on the right, one per level
 * reported. Levels come from the recording thread through updateAmplitude or from the UI thread
 * through drawFrame; 0 draws an empty bar.
 */
public class VisualizerView extends View {
    public static final int BAR_COUNT = 40;
    public static final int MAX_AMPLITUDE = 128;

    public final int[] levels = new int[BAR_COUNT];
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public VisualizerView(Context context) {
        super(context);
    }

    public VisualizerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VisualizerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Adds a level and redraws; must run on the UI thread.
     */
    public void drawFrame(int amplitude) {
        synchronized (levels) {
            if (amplitude == 0) {
                Arrays.fill(levels, 0);
            } else {
                System.arraycopy(levels, 1, levels, 0, BAR_COUNT - 1);
                levels[BAR_COUNT - 1] = Math.min(Math.abs(amplitude), MAX_AMPLITUDE);
            }
        }
        invalidate();
    }

    /**
     * Adds a level from any thread; the view redraws on the UI thread.
     */
    public void updateAmplitude(final int amplitude) {
        synchronized (levels) {
            System.arraycopy(levels, 1, levels, 0, BAR_COUNT - 1);
            levels[BAR_COUNT - 1] = Math.min(Math.abs(amplitude), MAX_AMPLITUDE);
        }
        postInvalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (width == 0 || height == 0) {
            return;
        }
        float barWidth = width / (float) BAR_COUNT;
        float middle = height / 2f;
        paint.setStrokeWidth(Math.max(1f, barWidth / 2f));
        synchronized (levels) {
            for (int i = 0; i < BAR_COUNT; i++) {
                float half = Math.max(1f, levels[i] * middle / MAX_AMPLITUDE);
                float x = i * barWidth + barWidth / 2f;
                canvas.drawLine(x, middle - half, x, middle + half, paint);
            }
        }
    }
}
