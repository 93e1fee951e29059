// Stand-in for the app's unpublished scan module (com.zxing.view); it is not that module.
// Only the members this app uses.
package com.zxing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws the scan box over the preview: a square in the middle, the rest dimmed, its corners marked.
 */
public class ViewfinderView extends View {

    private final Paint maskPaint = new Paint();
    private final Paint cornerPaint = new Paint();
    private final Rect box = new Rect();

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskPaint.setColor(0x99000000);
        cornerPaint.setColor(0xFF18D06B);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int size = Math.min(w, h) * 3 / 5;
        box.set((w - size) / 2, (h - size) / 2, (w + size) / 2, (h + size) / 2);
    }

    /**
     * The scan box as {left, right, top, bottom} in pixels; all 0 until the view is laid out.
     */
    public int[] getScanboxPos() {
        return new int[]{box.left, box.right, box.top, box.bottom};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        canvas.drawRect(0, 0, w, box.top, maskPaint);
        canvas.drawRect(0, box.top, box.left, box.bottom, maskPaint);
        canvas.drawRect(box.right, box.top, w, box.bottom, maskPaint);
        canvas.drawRect(0, box.bottom, w, h, maskPaint);
        int len = box.width() / 8;
        int thick = Math.max(2, len / 6);
        for (int x : new int[]{box.left, box.right - len}) {
            canvas.drawRect(x, box.top, x + len, box.top + thick, cornerPaint);
            canvas.drawRect(x, box.bottom - thick, x + len, box.bottom, cornerPaint);
        }
        for (int y : new int[]{box.top, box.bottom - len}) {
            canvas.drawRect(box.left, y, box.left + thick, y + len, cornerPaint);
            canvas.drawRect(box.right - thick, y, box.right, y + len, cornerPaint);
        }
    }
}
