/*
 * Adds grid cell spacing to a RecyclerView. Each item's column, its adapter position modulo
 * spanCount, sets its share of the horizontal gap so that all columns end up the same width. Rows
 * get top and bottom gaps, and includeEdge chooses whether the outer edges get spacing too.
 */
package com.lormevo.sysatia.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridItemSpacingDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;
    private int spacing;
    private boolean includeEdge;

    public GridItemSpacingDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;

        if (includeEdge) {
            // Take spanCount 3 and spacing 30. With edges the columns get left/right of 30/10,
            // 20/20 and 10/30; without edges they get 0/20, 10/10 and 20/0. The multiplication
            // runs before the integer division.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            if (position < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}
