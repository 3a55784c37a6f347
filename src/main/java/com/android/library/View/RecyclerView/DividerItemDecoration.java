/*
 * Reserves a gap after every item except the last and paints the divider drawable into it.
 * getItemOffsets opens the gap below each item (vertical) or to its right (horizontal). onDraw
 * sets the drawable's bounds over that same gap for each visible child, so both must use the same
 * size() and the same last-item test. The gap is the height set through setDividerHeight or, while
 * that is negative, the drawable's own intrinsic height or width.
 */
package com.android.library.View.RecyclerView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a drawable between the items of a list (not after the last one).
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable divider;
    private final int orientation;
    /**
     * Negative means unset; zero is accepted and gives no gap at all.
     */
    private int dividerHeight = -1;

    public DividerItemDecoration(Drawable divider) {
        this(divider, LinearLayoutManager.VERTICAL);
    }

    /**
     * @param orientation LinearLayoutManager.HORIZONTAL (0) or VERTICAL (1)
     */
    public DividerItemDecoration(Context context, int drawableRes, int orientation) {
        this(ContextCompat.getDrawable(context, drawableRes), orientation);
    }

    private DividerItemDecoration(Drawable divider, int orientation) {
        this.divider = divider;
        this.orientation = orientation;
    }

    /**
     * The gap between two items in px, filled with the drawable; by default its own size.
     */
    public void setDividerHeight(int px) {
        dividerHeight = px;
    }

    /**
     * Example: with no height set, a vertical list and a drawable whose intrinsic height is 2 px
     * give a 2 px gap; after setDividerHeight(8) the gap is 8 px whatever the drawable.
     */
    private int size() {
        if (dividerHeight >= 0) {
            return dividerHeight;
        }
        return orientation == LinearLayoutManager.VERTICAL ? divider.getIntrinsicHeight() : divider.getIntrinsicWidth();
    }

    private boolean isLast(View child, RecyclerView parent, RecyclerView.State state) {
        // An item counts as last when its adapter position is at or past itemCount - 1, so with 10
        // items position 9 gets no gap.
        return parent.getChildAdapterPosition(child) >= state.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (isLast(view, parent, state)) {
            // The last item gets a zero offset, so no trailing divider space is left at the end of
            // the list.
            outRect.setEmpty();
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, size());
        } else {
            outRect.set(0, 0, size(), 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent, state)) {
                continue;
            }
            if (orientation == LinearLayoutManager.VERTICAL) {
                int top = child.getBottom();
                // Spans the list's width inside its left and right padding, from the child's
                // bottom edge down by the gap size.
                divider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + size());
            } else {
                int left = child.getRight();
                // In a horizontal list the divider fills the gap to the right of the child,
                // between the top and bottom padding.
                divider.setBounds(left, parent.getPaddingTop(), left + size(), parent.getHeight() - parent.getPaddingBottom());
            }
            divider.draw(c);
        }
    }
}
