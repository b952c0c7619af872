/*
 * Draws a drawable divider between the children of a RecyclerView that uses a LinearLayoutManager,
 * in either orientation. getItemOffsets reserves the divider's intrinsic height (vertical) or
 * width (horizontal) before each item, and onDraw paints the drawable next to each attached
 * child's outer edge. Two optional flags add a divider before the first attached child and after
 * the last one. Both methods throw IllegalStateException for any other layout manager, and both do
 * nothing while divider is null.
 */
package com.raldevia.kuna.utilities;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Public and replaceable at any time; setting it to null turns off both the offsets and the
     * drawing.
     */
    public Drawable divider;

    public boolean showFirstDivider = false;
    public boolean showLastDivider = false;

    public DividerItemDecoration(Context context, AttributeSet attrs) {
        // Reads the theme's listDivider drawable. Index 0 of the returned array is the single
        // attribute requested, and recycle() must come after the read because the array may not be
        // used once it is recycled.
        final TypedArray styledAttributes = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.listDivider});
        divider = styledAttributes.getDrawable(0);
        styledAttributes.recycle();
    }


    /**
     * Unlike the Context constructor, this one lets the caller turn on the first and last
     * dividers; there they stay false.
     */
    public DividerItemDecoration(Drawable divider, boolean showFirstDivider, boolean showLastDivider) {

        this.divider = divider;
        this.showFirstDivider = showFirstDivider;
        this.showLastDivider = showLastDivider;

    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();

        // Cleared first so that every early return below leaves the item with no offset.
        outRect.set(0, 0, 0, 0);

        if (divider == null) {
            return;
        }
        // Items whose value from getChildAdapterPosition() is below 1, including the first item, get no leading space.
        // The space is reserved only before later items, matching a divider that sits above or to
        // the left of its child.
        if (parent.getChildAdapterPosition(view) < 1) {
            return;
        }

        if (parent.getLayoutManager() instanceof LinearLayoutManager) {

            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) parent.getLayoutManager();
            // Vertical lists get a gap above the item and horizontal lists a gap to its left. A
            // 2px-high drawable gives each item from position 1 on a 2px gap above it.
            if (linearLayoutManager.getOrientation() == LinearLayoutManager.VERTICAL) {
                outRect.top = divider.getIntrinsicHeight();
            } else {
                outRect.left = divider.getIntrinsicWidth();
            }
        } else {
            throw new IllegalStateException("DividerItemDecoration can only be used with a LinearLayoutManager.");
        }


    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }

        int dividerLeft;
        int dividerRight;
        int dividerTop;
        int dividerBottom;
        int orientation;

        int childCount = parent.getChildCount();

        if (parent.getLayoutManager() instanceof LinearLayoutManager) {

            // The orientation is read once per frame and used for every child below.
            orientation = ((LinearLayoutManager) parent.getLayoutManager()).getOrientation();

        } else {
            throw new IllegalStateException("DividerItemDecoration can only be used with a LinearLayoutManager.");
        }

        if (orientation == LinearLayoutManager.VERTICAL) {
            // In vertical mode the divider spans the parent's inner width. With width 1080 and
            // 16px padding on each side, it runs from 16 to 1064. The top and bottom values set
            // here are overwritten for each child.
            dividerTop = 0;
            dividerLeft = parent.getPaddingLeft();
            dividerRight = parent.getWidth() - parent.getPaddingRight();
            dividerBottom = divider.getIntrinsicHeight();
        } else {
            // This is the horizontal mirror: the divider spans the inner height, and left and
            // right are set per child.
            dividerLeft = 0;
            dividerTop = parent.getPaddingTop();
            dividerBottom = parent.getHeight() - parent.getPaddingBottom();
            dividerRight = divider.getIntrinsicWidth();
        }

        // Starting at 1 skips the divider above the first visible child unless showFirstDivider is
        // set. The space for that divider is still never reserved by getItemOffsets, so it is
        // drawn outside any reserved gap.
        for (int i = showFirstDivider ? 0 : 1; i < childCount; i++) {
            // i counts the currently attached children, not adapter positions.
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            if (orientation == LinearLayoutManager.VERTICAL) {
                // The divider ends at the child's outer edge, margin included. With top 120 and
                // topMargin 8, it is drawn from 112 minus the drawable height to 112.
                dividerBottom = child.getTop() - params.topMargin;
                dividerTop = dividerBottom - divider.getIntrinsicHeight();
            } else {
                // In horizontal mode the divider starts at the child's outer left edge and extends
                // right. With left 300 and leftMargin 8, it covers 292 to 292 plus the drawable
                // width.
                dividerLeft = child.getLeft() - params.leftMargin;
                dividerRight = dividerLeft + divider.getIntrinsicWidth();
            }

            // One drawable is reused for every divider, so its bounds must be reset before each
            // draw.
            divider.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom);
            divider.draw(canvas);
        }

        // The childCount check keeps getChildAt away from index -1 when nothing is attached. The
        // divider starts past the last child's margin: with bottom 500 and bottomMargin 4, it
        // spans 504 to 504 plus the height.
        if (showLastDivider && childCount > 0) {
            View child = parent.getChildAt(childCount - 1);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            if (orientation == LinearLayoutManager.VERTICAL) {
                dividerTop = child.getBottom() + params.bottomMargin;
                dividerBottom = dividerTop + divider.getIntrinsicHeight();
            } else {
                dividerLeft = child.getRight() + params.rightMargin;
                dividerRight = dividerLeft + divider.getIntrinsicWidth();
            }

            divider.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom);
            divider.draw(canvas);
        }
    }


}
