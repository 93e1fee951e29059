/*
 * Gives RecyclerView items fixed gaps on each side and fills the list's background with one colour
 * under the items. The left and right spacing applies to every item, while the top and bottom
 * spacing goes between items. includeEdge decides whether the first item's top and the last item's
 * bottom also get spacing.
 */
package com.lormevo.sysatia.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ListDividerDecoration extends RecyclerView.ItemDecoration {
    /**
     * The value 0 is fully transparent, so onDraw shows nothing unless a constructor sets a
     * colour.
     */
    private int color = 0;
    private final int topSpacing;
    private int bottomSpacing;
    private int leftSpacing;
    private int rightSpacing;
    private boolean includeEdge;

    /**
     * Only the top spacing is set here; bottom, left and right stay 0 and includeEdge stays false.
     */
    public ListDividerDecoration(int topSpacing) {
        this.topSpacing = topSpacing;
    }

    public ListDividerDecoration(int topSpacing, int bottomSpacing, int leftSpacing, int rightSpacing) {
        this.topSpacing = topSpacing;
        this.bottomSpacing = bottomSpacing;
        this.leftSpacing = leftSpacing;
        this.rightSpacing = rightSpacing;
    }

    public ListDividerDecoration(int topSpacing, int bottomSpacing, int leftSpacing, int rightSpacing, boolean includeEdge) {
        this.topSpacing = topSpacing;
        this.bottomSpacing = bottomSpacing;
        this.leftSpacing = leftSpacing;
        this.rightSpacing = rightSpacing;
        this.includeEdge = includeEdge;
    }

    public ListDividerDecoration(int topSpacing, int color, boolean includeEdge) {
        this.topSpacing = topSpacing;
        this.color = color;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The layout position is compared with the item count from State to find the first and the
        // last item.
        int position = parent.getChildLayoutPosition(view);
        // The item count covers the whole list. With a single item, no top or bottom gap is
        // added.
        int childCount = state.getItemCount();
        if (childCount == 1) {
            outRect.top = 0;
            outRect.bottom = 0;
            outRect.left = leftSpacing;
            outRect.right = rightSpacing;
            return;
        }

        outRect.left = leftSpacing;
        outRect.right = rightSpacing;
        //top
        if (position == 0) {
            // For example, take three items with top 8, bottom 8 and includeEdge false. Item 0
            // gets 0/8, item 1 gets 8/8 and item 2 gets 8/0, so each gap between items is 16.
            outRect.top = includeEdge ? topSpacing : 0;
        } else {
            outRect.top = topSpacing;
        }

        //bottom
        if (position == childCount - 1) {
            outRect.bottom = includeEdge ? bottomSpacing : 0;
        } else {
            outRect.bottom = bottomSpacing;
        }

    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // ItemDecoration.onDraw runs before the items are drawn, so this colour fills the whole
        // canvas behind them and shows through the offsets.
        c.drawColor(color);

        super.onDraw(c, parent, state);
    }
}
