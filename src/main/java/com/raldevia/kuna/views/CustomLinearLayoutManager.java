package com.raldevia.kuna.views;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * A vertical, non-reversed LinearLayoutManager that can switch off scrolling in the direction
 * reported by canScrollVertically().
 */
public class CustomLinearLayoutManager extends LinearLayoutManager {

    public boolean scrollEnabled = true;

   public  CustomLinearLayoutManager(Context context) {
        super(context, VERTICAL, false);
    }

    @Override
    public boolean canScrollVertically() {
        // canScrollVertically() is true only while scrollEnabled is set and the base class also
        // allows it.
        return scrollEnabled && super.canScrollVertically();
    }
}
