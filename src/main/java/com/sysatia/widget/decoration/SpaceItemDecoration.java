package com.sysatia.widget.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int offset;

    /**
     * Retrieve any offsets for the given item. Each field of <code>outRect</code> specifies
     * the number of pixels that the item view should be inset by, similar to padding or margin.
     * Every item except the first gets <code>offset</code> as its top inset.
     *
     * @param outRect Rect to receive the output.
     * @param view    The child view to decorate
     * @param parent  RecyclerView this ItemDecoration is decorating
     * @param state   The current state of RecyclerView.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only items for which parent.getChildLayoutPosition(view) is nonzero get a top inset. For the others, outRect
        // is left untouched.
        if (parent.getChildLayoutPosition(view) != 0) {
            outRect.top = offset;
        }
    }

    /**
     * offset is in pixels and is only ever applied to the top edge.
     */
    public SpaceItemDecoration(int offset) {
        this.offset = offset;
    }
}
