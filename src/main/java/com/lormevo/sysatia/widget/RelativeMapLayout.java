/*
 * Lets the content of this layout inside a ScrollView keep its own drags. While a gesture is in
 * progress it asks the given ScrollView not to intercept, and on ACTION_UP it lets the ScrollView
 * intercept again. setScrollView must be called before any touch arrives, because scrollView is
 * used without a null check.
 */
package com.lormevo.sysatia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

public class RelativeMapLayout extends RelativeLayout {
    private ScrollView scrollView;

    public RelativeMapLayout(Context context) {
        super(context);
    }

    public RelativeMapLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RelativeMapLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollView(ScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            scrollView.requestDisallowInterceptTouchEvent(false);
        } else {
            scrollView.requestDisallowInterceptTouchEvent(true);
        }

        // Returning false passes every event on to the children.
        return false;
    }
}
