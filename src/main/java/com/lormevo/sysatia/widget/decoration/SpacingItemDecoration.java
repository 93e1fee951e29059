/*
 * Keeps four dp values and converts them to pixels each time RecyclerView asks an item for its
 * offsets.
 */
package com.lormevo.sysatia.widget.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Puts the same space, in dp, around every item of a list: left, top, right and bottom.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int left;
    private final int top;
    private final int right;
    private final int bottom;

    public SpacingItemDecoration(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Density is read on every call. For example, 8 dp gives 8 px at density 1.0 and 24 px at
        // 3.0, and at density 1.5, 5 dp gives 7.5, which Math.round turns into 8 px.
        float density = parent.getResources().getDisplayMetrics().density;
        outRect.set(Math.round(left * density), Math.round(top * density),
                Math.round(right * density), Math.round(bottom * density));
    }
}
