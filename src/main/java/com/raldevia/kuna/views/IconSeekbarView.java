/*
 * Compound view that inflates a layout holding two icons, a text and a SeekBar into itself, and
 * exposes the SeekBar and TextView as public fields. Constructors given attributes first read two
 * drawables from the IconSeekbarView styleable. initViews then inflates the layout and puts any
 * non-null drawable on the left or right ImageView. The setters replace those images later.
 */
package com.raldevia.kuna.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.raldevia.kuna.R;

public class IconSeekbarView extends LinearLayout
{
    public Drawable leftDrawable;
    public Drawable rightDrawable;

    public SeekBar seekBar;
    public TextView textView;

    public IconSeekbarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attributes must be loaded before initViews, which reads leftDrawable and rightDrawable
        // to set the icons.
        loadAttributes(context, attrs);

        initViews();
    }

    public IconSeekbarView(Context context, AttributeSet attrs) {
        super(context, attrs);

        loadAttributes(context, attrs);

        initViews();
    }

    public IconSeekbarView(Context context) {
        super(context);

        // Without attributes both drawables stay null, so the icons keep whatever the layout gives
        // them.
        initViews();
    }

    public void loadAttributes(Context context, AttributeSet attrs) {
        // Load attributes
        final TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.IconSeekbarView, 0, 0);

        try {

            // Indexes are positions within R.styleable.IconSeekbarView; an attribute that isn't
            // set gives null here.
            this.leftDrawable = a.getDrawable(0);
            this.rightDrawable = a.getDrawable(1);

        } finally {
            // Recycled in finally so the TypedArray is released even if reading a drawable throws.
            a.recycle();
        }
    }

    public void initViews() {
        inflate(getContext(), R.layout.view_icon_seekbar, this);

        ImageView iconLeft = (ImageView)findViewById(R.id.iconLeft);
        ImageView iconRight = (ImageView)findViewById(R.id.iconRight);

        textView = (TextView)findViewById(R.id.text);
        seekBar = (SeekBar)findViewById(R.id.seekBar);

        if (leftDrawable != null)
            iconLeft.setImageDrawable(leftDrawable);

        if (rightDrawable != null)
            iconRight.setImageDrawable(rightDrawable);
    }

    public void setLeftDrawable(Drawable leftDrawable) {
        this.leftDrawable = leftDrawable;
        ((ImageView)findViewById(R.id.iconLeft)).setImageDrawable(leftDrawable);

        // A new drawable may have another size, so a layout pass is requested as well as a redraw;
        // passing null clears the icon.
        invalidate();
        requestLayout();
    }

    public void setRightDrawable(Drawable rightDrawable) {
        this.rightDrawable = rightDrawable;
        ((ImageView)findViewById(R.id.iconRight)).setImageDrawable(rightDrawable);

        invalidate();
        requestLayout();
    }

    public void setText(String text) {
        textView.setText(text);
    }
}
