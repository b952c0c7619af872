package com.raldevia.kuna.views;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * A vertical, non-reversed LinearLayoutManager that can switch off scrolling in the direction
 * reported by h().
 */
public class CustomLinearLayoutManager extends LinearLayoutManager {

    public boolean scrollEnabled = true;

   public  CustomLinearLayoutManager(Context context) {
        super(VERTICAL, false);
    }

    @Override
    public boolean h() {
        // h() is true only while scrollEnabled is set and the base class also allows it.
        return scrollEnabled && super.h();
    }
}
