/*
 * Paints a filled circle behind the text and then lets TextView draw the text on top; the circle
 * colour is the only extra state.
 */
package com.lormevo.sysatia.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * A TextView drawn on a filled circle (transparent until setBgColor), e.g. a rank number.
 */
public class CircleTextView extends AppCompatTextView {

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Colour 0 is fully transparent, so no circle shows until setBgColor is called.
        circlePaint.setColor(0);
    }

    /**
     * Takes a colour resource id, not a colour value.
     */
    public void setBgColor(@ColorRes int colorResId) {
        circlePaint.setColor(ContextCompat.getColor(getContext(), colorResId));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The diameter is the shorter side and the circle is centred, so a non-square view still
        // gets a circle; it is drawn before super so the text lands on top.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, circlePaint);
        super.onDraw(canvas);
    }
}
