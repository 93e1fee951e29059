/*
 * Draws a horizontal row of numbered step circles with labels beneath, joined by arrowed lines and
 * colored by each step's done flag. Styled attributes are read once at construction;
 * setProcessData stores the list and requests a redraw, and onDraw spreads the circles evenly
 * across the measured width. One Paint and one Path are reused for every shape, so each drawing
 * step sets the style, size and color it needs first.
 */
package com.sysatia.widget.process;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.sysatia.widget.ResourceIds;

import java.util.List;

public class ProcessView extends View {
    public static final String TAG="ProcessView";

    private Paint paint;
    //直线和箭头颜色
    private int undoneColor,doneColor;
    private float  desTextSize, arrowSpace, desSpace, circleRadius,circleStrokeWidth,numSize;
    private Path path;
    /**
     * Copied once in initAttributes, so later padding changes do not move anything drawn here.
     */
    private int paddingTop, paddingBottom, paddingStart, paddingEnd;
    private List<ProcessItem> items;


    public ProcessView(Context context) {
        this(context, null);
    }

    public ProcessView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProcessView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }


    /**
     * Unset attributes fall back to the defaults given here, converted from dp or sp with this
     * view's display metrics.
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray ta=context.obtainStyledAttributes(attrs, ResourceIds.Styleable.ProcessView);
        undoneColor=ta.getColor(ResourceIds.Styleable.ProcessView_pv_undoneColor,0xffe1e2e4);
        doneColor=ta.getColor(ResourceIds.Styleable.ProcessView_pv_doneColor,0xffffffff);
        desTextSize = ta.getDimension(ResourceIds.Styleable.ProcessView_pv_desTextSize, spToPx(12));
        arrowSpace = ta.getDimension(ResourceIds.Styleable.ProcessView_pv_arrowSpace, dpToPx(5));
        desSpace = ta.getDimension(ResourceIds.Styleable.ProcessView_pv_desSpace, dpToPx(5));
        circleRadius=ta.getDimension(ResourceIds.Styleable.ProcessView_pv_circleRadius, dpToPx(5));
        circleStrokeWidth=ta.getDimension(ResourceIds.Styleable.ProcessView_pv_circleStrokeWidth, dpToPx(1));
        numSize=ta.getDimension(ResourceIds.Styleable.ProcessView_pv_numSize, dpToPx(5));
        ta.recycle();
        //init paint and path
        paint=new Paint();
        paint.setAntiAlias(true);
        path=new Path();
        //init padding
        paddingTop = getPaddingTop();
        paddingBottom = getPaddingBottom();
        paddingStart = getPaddingStart();
        paddingEnd = getPaddingEnd();
    }

    public int dpToPx(float dp) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to nearest; e.g. 5dp at density 2.75 is 13.75 + 0.5
        // = 14.25, giving 14.
        return (int) (dp * scale + 0.5f);
    }

    public int spToPx(float sp) {
        final float scale = getContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * scale + 0.5f);
    }

    /**
     * EXACTLY and UNSPECIFIED keep the spec size; only AT_MOST, as for wrap_content, is replaced,
     * width by a fixed 300dp and height by the content height.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int width = widthSize;
        int height = heightSize;
        if (widthMode == MeasureSpec.AT_MOST) {
            width = dpToPx(300);
        }
        if (heightMode == MeasureSpec.AT_MOST) {
            // One circle row plus the gap and one label line; e.g. no padding, radius 10, desSpace
            // 10, text size 30 gives 20 + 10 + 30 = 60.
            height = (int) (paddingTop + paddingBottom + circleRadius * 2 + desSpace + desTextSize);
        }
        setMeasuredDimension(width, height);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getMeasuredWidth();
        // One step has no connector and would make the divisor below zero, so fewer than two items
        // draw nothing.
        if (items == null || items.size() <= 1) {
            return;
        }
        int size = items.size();
        //剩余的空间平分给箭头
        int itemSpace = (int) (width - paddingStart - paddingEnd - circleRadius * 2 * size - arrowSpace * 2 * (size - 1)) / (size - 1);
        for (int i = 0; i < size; i++) {
            ProcessItem item = items.get(i);
            //画圈圈
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(circleStrokeWidth);
            paint.setColor(item.isDone() ? doneColor : undoneColor);
            // Centers are one pitch of itemSpace + 2*arrowSpace + diameter apart; with the numbers
            // above the pitch is 140, giving centers 10, 150 and 290.
            int circleX = (int) (paddingStart + circleRadius + i * (itemSpace + arrowSpace * 2 + circleRadius * 2));
            int circleY = (int) (paddingTop + circleRadius);
            canvas.drawCircle(circleX, circleY, circleRadius, paint);

            //画文字
            paint.setStyle(Paint.Style.FILL);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(numSize);
            // Dropping the baseline by a third of the text size roughly centers the digit
            // vertically in the circle.
            canvas.drawText(String.valueOf(i + 1), circleX, circleY+numSize/3, paint);

            //画描述文字
            paint.setTextSize(desTextSize);
            if (item.getText() != null) {
                // The baseline sits desSpace plus one text size below the circle, matching the
                // AT_MOST height from onMeasure.
                canvas.drawText(item.getText(), circleX, circleY + circleRadius + desSpace + desTextSize, paint);
            }

            // The connector before step i is drawn in step i's color, since the paint still holds
            // it.
            if (i != 0) {
                //画中间的线和箭头
                int lineStart = (int) (paddingStart + 2 * circleRadius + arrowSpace + (itemSpace + arrowSpace * 2 + circleRadius * 2) * (i - 1));
                int lineEnd = lineStart + itemSpace;
                canvas.drawLine(lineStart, circleY, lineEnd, circleY, paint);
                path.reset();
                // Filled triangle whose tip lies 1dp past the line end, 5dp long and 4dp tall; its
                // size is fixed in dp, not taken from the styled attributes.
                path.moveTo(lineEnd - dpToPx(4), circleY - dpToPx(2));
                path.lineTo(lineEnd + dpToPx(1), circleY);
                path.lineTo(lineEnd - dpToPx(4), circleY + dpToPx(2));
                path.close();
                canvas.drawPath(path, paint);
            }

        }
    }

    /**
     * The list is kept by reference, so later edits to it show only after another invalidate.
     */
    public void setProcessData(List<ProcessItem> items) {
        this.items = items;
        invalidate();
    }


}
