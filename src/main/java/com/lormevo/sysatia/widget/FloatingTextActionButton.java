/*
 * Adds a text label on top of the support FloatingActionButton, drawn either centred on its own or
 * under an icon resource. The constructor reads the text, colour, size, spacing and icon id from
 * XML attributes, then builds one Paint from them. onDraw measures the text with that Paint on
 * every frame. The public setters update both the field and the Paint before asking for a redraw.
 */
package com.lormevo.sysatia.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.design.widget.FloatingActionButton;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;

import com.lormevo.sysatia.ResourceIds;
import com.lormevo.sysatia.util.DensityUtils;

public class FloatingTextActionButton extends FloatingActionButton {
    private static final String TAG = "FloatingTextAction";
    private String text;
    private int textColor;
    private int spacing;
    private Paint textPaint;
    private float textSize;

    private int iconResId;

    public FloatingTextActionButton(Context context) {
        this(context, null);
    }

    public FloatingTextActionButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatingTextActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // initAttributes has to run before initPaint, because initPaint copies textSize and
        // textColor into the Paint.
        initAttributes(context, attrs);
        initPaint();
    }


    private void initAttributes(Context context, AttributeSet attrs) {
        // The indices passed to the getters below are positions in this styleable array, so they
        // must match its attribute order. The defaults are white text, a 12sp size, 2sp spacing
        // and -1 for no icon.
        TypedArray a = context.obtainStyledAttributes(attrs, ResourceIds.styleable.FloatingTextActionButton);
        text = a.getString(2);
        textColor = a.getColor(3, Color.WHITE);
        textSize = a.getDimensionPixelSize(4, (int) DensityUtils.spToPx(12));
        spacing = a.getDimensionPixelSize(1, (int) DensityUtils.spToPx(2));
        iconResId = a.getResourceId(0, -1);
        a.recycle();
    }

    private void initPaint() {
        textPaint = new Paint();
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);
        textPaint.setColor(textColor);
        // With CENTER alignment, the x given to drawText is the middle of the text, so onDraw
        // passes half the view width.
        textPaint.setTextAlign(Paint.Align.CENTER);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // With empty or null text nothing extra is drawn, not even the icon.
        if (TextUtils.isEmpty(text)) return;

        Rect textRect = getTextBounds();

        if (iconResId != -1) {
            Bitmap src = BitmapFactory.decodeResource(getResources(), iconResId);
            Log.i(TAG, "onDraw: " + spacing);

            // The icon, the gap and the text form one block that is centred vertically. For
            // example, a height of 56, an icon of 24, text of 10 and spacing of 4 give a block of
            // 38 and a top offset of 9. The icon is then drawn at y 9 and the text baseline sits
            // at 47, the bottom of the block.
            int heightInTotal = src.getHeight() + textRect.height() + spacing;

            canvas.drawBitmap(src, (getMeasuredWidth() - src.getWidth()) / 2, (getMeasuredHeight() - heightInTotal) / 2, textPaint);

            canvas.drawText(text, getMeasuredWidth() / 2, heightInTotal + (getMeasuredHeight() - heightInTotal) / 2, textPaint);

        } else {
            // The baseline sits half the text height below the centre, which roughly centres the
            // glyph bounds on the middle of the view.
            canvas.drawText(text, getMeasuredWidth() / 2, getMeasuredHeight() / 2 + textRect.height() / 2, textPaint);
        }
    }


    private Rect getTextBounds() {
        Rect rect = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), rect);
        return rect;
    }

    public void setText(String text) {
        this.text = text;

        // Because postInvalidate is used, these setters can be called from a thread other than the
        // UI thread.
        postInvalidate();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        textPaint.setColor(textColor);

        postInvalidate();
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
        textPaint.setTextSize(textSize);

        postInvalidate();
    }
}
