/*
 * A RelativeLayout that takes a touch gesture away from its children at ACTION_DOWN when the
 * distance test below passes. Every other action is left to the children.
 */
package com.lormevo.sysatia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class TapDetectingRelativeLayout extends RelativeLayout {

    private float downX;
    private float downY;

    public TapDetectingRelativeLayout(Context context) {
        super(context);
    }

    public TapDetectingRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TapDetectingRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean handleEvent = false;
        float x = ev.getX();
        float y = ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // downX and downY hold the layout's own position from getX() and getY(). The
                // distance is measured from that point to the touch point in this layout's
                // coordinates, and anything under 20 pixels intercepts the gesture.
                downX = getX();
                downY = getY();
                double distance = Math.sqrt(Math.pow(Math.abs(x - downX), 2) + Math.pow(Math.abs(y - downY), 2));
                if (distance < 20) {
                    handleEvent = true;
                }
                break;
        }

        return handleEvent;
    }
}
