package com.raldevia.kuna.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A floating action button that opens a column of further buttons. The last child is the button
 * that opens and closes the menu; the other children are the menu items, shown only while the
 * menu is open. A tap on an item goes to the OnMenuItemClickListener and closes the menu.
 */
public class FloatingActionMenu extends LinearLayout {
    public boolean opened;
    public OnMenuItemClickListener itemClickListener;
    public OnMenuToggleListener toggleListener;

    public FloatingActionMenu(Context context) {
        super(context);
        init();
    }

    public FloatingActionMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FloatingActionMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setupChildren();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        setupChildren();
    }

    /**
     * Wires the toggle button and the items, and shows the items to match the open state.
     */
    public void setupChildren() {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (i == count - 1) {
                child.setVisibility(VISIBLE);
                child.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toggle();
                    }
                });
            } else {
                child.setVisibility(opened ? VISIBLE : GONE);
                child.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        OnMenuItemClickListener listener = itemClickListener;
                        close();
                        if (listener != null) {
                            listener.onClick(v);
                        }
                    }
                });
            }
        }
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnMenuToggleListener(OnMenuToggleListener listener) {
        toggleListener = listener;
    }

    public boolean isOpened() {
        return opened;
    }

    public void toggle() {
        if (opened) {
            close();
        } else {
            open();
        }
    }

    public void open() {
        setOpened(true);
    }

    public void close() {
        setOpened(false);
    }

    /**
     * Closes the menu; the same as close.
     */
    public void collapse() {
        close();
    }

    public void setOpened(boolean open) {
        if (opened == open) {
            return;
        }
        opened = open;
        int count = getChildCount();
        for (int i = 0; i < count - 1; i++) {
            getChildAt(i).setVisibility(open ? VISIBLE : GONE);
        }
        if (toggleListener != null) {
            toggleListener.syncMenuState(open);
        }
    }

    public interface OnMenuItemClickListener {
        void onClick(View view);
    }

    public interface OnMenuToggleListener {
        /**
         * Called after the menu opened (true) or closed (false).
         */
        void syncMenuState(boolean opened);
    }
}
