/*
 * Tells a drag from a tap: the listener returns true, consuming the event, for moves and for
 * releases more than 10 pixels horizontally from the press point, and false otherwise so the
 * view's own click handling can run.
 */
package com.sysatia.widget;

import android.view.MotionEvent;
import android.view.View;

public class DragTouchListener implements View.OnTouchListener {

    //按下时的x
    private float downX;

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        boolean isMove = false;
        //判断滑动的距离
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            // Only the x axis is recorded, so vertical travel never counts toward a drag.
            downX = motionEvent.getX();
        } else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
            isMove = true;
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            float moveX = motionEvent.getX();
            // Absolute horizontal distance; e.g. down at 100 and up at 94 gives dx 6, under 10, so
            // the release is not consumed.
            float dx = 0;
            if (moveX < downX) {
                dx = downX - moveX;
            } else if (moveX > downX) {
                dx = moveX - downX;
            }
            //如果滑动距离大于一定范围，则拦截；否则，响应点击事件
            if (dx < 10) {
                isMove = false;
            } else {
                isMove = true;
            }
        }
        return isMove;
    }
}
