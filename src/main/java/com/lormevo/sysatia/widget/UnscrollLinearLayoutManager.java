/*
 * A LinearLayoutManager whose vertical scrolling can be switched off. scrollEnabled starts false,
 * so a vertical list does not scroll until setScrollEnabled(true) is called. Horizontal scrolling
 * is left unchanged.
 */
package com.lormevo.sysatia.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;

public class UnscrollLinearLayoutManager extends LinearLayoutManager {
    private boolean scrollEnabled;

    public UnscrollLinearLayoutManager(Context context) {
        super(context);
    }

    public UnscrollLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public UnscrollLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    @Override
    public boolean canScrollVertically() {
        // Both conditions must hold, so enabling scrolling never makes a horizontal layout scroll
        // vertically.
        return scrollEnabled && super.canScrollVertically();
    }
}
