/*
 * Splits each column gap between the two neighbouring cells, so every cell gives up the same
 * width.
 */
package com.galvirex.imagegallery.library.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Even gaps between the cells of a grid: none at the outer edges, spacing between columns and rows.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;
    private final int spanCount;

    public GridSpacingItemDecoration(int spacing, int spanCount) {
        this.spacing = spacing;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // With spacing 12 and 3 columns the left/right insets are 0/8, 4/4 and 8/0: each gap sums
        // to 12, and each cell gives up 8.
        outRect.left = column * spacing / spanCount;
        outRect.right = spacing - (column + 1) * spacing / spanCount;
        // Rows after the first get the whole spacing on top.
        if (position >= spanCount) {
            outRect.top = spacing;
        }
    }
}
