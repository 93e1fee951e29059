/*
 * A NestedScrollView that records whether a finger is down, remembers the scroll position at
 * release, and tells one listener whenever a scroll change leaves the view at the content's end.
 */
package com.sysatia.widget.x;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 1.滑动到底部的回调
 * 2.记录触摸状态和滚动位置
 */
public class XNestedScrollView extends NestedScrollView {
    public static final String TAG = "XNestedScrollView";
    private boolean touching = false;
    private int lastScrollY = UNSET;
    private OnScrollListener scrollListener;

    public interface OnScrollListener {
        int VALUE_0 = 0;
        int VALUE_1 = 1;
        int VALUE_2 = 2;

        void onScrollToBottom();
    }

    public XNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public XNestedScrollView(Context context) {
        this(context, null);
    }

    public XNestedScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private static final int UNSET = 0;

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                touching = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                // Keeps the scroll offset at the moment the gesture ends or is cancelled.
                lastScrollY = getScrollY();
                break;
        }
        // Always hands the event on, so this tracking never changes how the view scrolls.
        return super.onTouchEvent(ev);
    }

    @SuppressLint("RestrictedApi")
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            // The end is reached when the offset plus visible height covers the whole scroll
            // range, e.g. 1200 + 800 >= 2000. Each scroll change at that point calls the listener
            // again, so it may fire repeatedly.
            if (getScrollY() + getHeight() >= computeVerticalScrollRange()) {
                scrollListener.onScrollToBottom();
            }
        }
    }

    /**
     * Only one listener is kept; null stops bottom callbacks.
     */
    public void setOnScrollListener(OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

}
