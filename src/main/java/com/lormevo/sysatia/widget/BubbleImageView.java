/*
 * Draws an image view clipped to a rounded rectangle; the clip path is rebuilt whenever the size
 * changes and applied on each draw. Three fields set by public setters (the progress flag, the
 * text flag and the percent) control an overlay drawn after the image. Each setter invalidates, so
 * the next frame shows the change.
 */
package com.lormevo.sysatia.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * A chat picture in a rounded bubble. While a transfer runs it can darken the part not yet done
 * (setShowProgress) and show the percentage (setmShowText); setPercent moves both on.
 */
public class BubbleImageView extends AppCompatImageView {

    private final Path bubble = new Path();
    private final RectF bounds = new RectF();
    private final Paint shadePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 8 dp converted to pixels using the screen density.
     */
    private final float cornerRadius;
    private boolean showProgress;
    private boolean showText;
    private int percent;

    public BubbleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cornerRadius = 8 * getResources().getDisplayMetrics().density;
        // Translucent black that dims the unfinished part.
        shadePaint.setColor(0x99000000);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
    }

    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
        invalidate();
    }

    public void setmShowText(boolean showText) {
        this.showText = showText;
        invalidate();
    }

    /**
     * @param percent 0 to 100
     */
    public void setPercent(int percent) {
        // Clamped so 150 becomes 100 and -5 becomes 0, which keeps the shade height within the
        // view.
        this.percent = Math.max(0, Math.min(100, percent));
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The path depends on the size, so it is rebuilt here rather than on every draw.
        bounds.set(0, 0, w, h);
        bubble.reset();
        bubble.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        // Clipping before super.onDraw gives both the picture and the shade rounded corners; save
        // and restore limit the clip to those two.
        canvas.clipPath(bubble);
        super.onDraw(canvas);
        if (showProgress) {
            // The shade hangs from the top and shrinks as percent grows: at 30 on a 200 px view it
            // is 140 px tall.
            canvas.drawRect(0, 0, getWidth(), getHeight() * (100 - percent) / 100f, shadePaint);
        }
        canvas.restore();
        if (showText) {
            // Subtracting half of descent plus ascent centres the glyphs vertically on the view's
            // midline.
            float y = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
            canvas.drawText(percent + "%", getWidth() / 2f, y, textPaint);
        }
    }
}
