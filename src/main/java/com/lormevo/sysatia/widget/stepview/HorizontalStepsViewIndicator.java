/*
 * Draws a horizontal progress track with one icon per step, spaced evenly and centred across the
 * view, joined by line segments coloured by progress. setSteps records the steps and the current
 * index, then recomputes the circle centres through onSizeChanged, which also runs on real size
 * changes. The centres live in a list that the listener, HorizontalStepView, reads to place its
 * labels. onDraw first notifies that listener, then paints the segments and finally the icons on
 * top. All geometry is derived from iconSize, 40 dp converted to pixels.
 */
package com.lormevo.sysatia.widget.stepview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.lormevo.sysatia.R;

import java.util.ArrayList;
import java.util.List;

public class HorizontalStepsViewIndicator extends View {
    // 总的步骤数
    private int stepCount = 0;

    // 当前步骤索引
    private int currentIndex;
    // 完成状态图标
    private Drawable completeIcon;
    // 正在进行中状态图标
    private Drawable attentionIcon;
    // 未完成状态图标
    private Drawable defaultIcon;

    // 未完成线的颜色
    private int uncompletedLineColor = ContextCompat.getColor(getContext(), R.color.line_gray);
    // 完成线颜色
    private int completedLineColor = ContextCompat.getColor(getContext(), R.color.colorAccent);


    /**
     * This is the width offered by the parent in onMeasure, and onSizeChanged centres the circles
     * within it.
     */
    private int width;

    private float centerY;

    /**
     * lineTop and lineBottom bound a band lineWidth tall, centred on centerY, which each segment
     * fills.
     */
    private float lineTop;

    // 线底部Y坐标
    private float lineBottom;

    // 圆中心点X坐标
    private List<Float> circleCenterPositions;

    // 画未完成线条画笔
    private Paint uncompletedPaint;
    // 画完成线条画笔
    private Paint completedPaint;

    private float circleRadius;

    // 线条宽度
    private float lineWidth;

    /**
     * This is the number of segments drawn in the completed colour, counted from the left;
     * setSteps gives it the same value as currentIndex.
     */
    private int selectedIndex;

    private Path path;

    private PathEffect dashEffect;

    private List<StepItem> steps;

    // 间隔
    private float spacing;

    private OnDrawListener drawListener;

    private int spareInt=0;

    // 一个图标的尺寸
    private int iconSize = (int) TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            40, getResources()
                    .getDisplayMetrics());

    /**
     * 绘制后回调更新ui
     */
    public void setOnDrawListener(OnDrawListener drawListener) {
        this.drawListener = drawListener;
    }

    public interface OnDrawListener {
        /**
         * 绘制时回调
         */
        void onIndicatorUpdated();
    }

    public float getCircleRadius() {
        return circleRadius;
    }

    public HorizontalStepsViewIndicator(Context context,AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public HorizontalStepsViewIndicator(Context context) {
        this(context, null);
    }

    public HorizontalStepsViewIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init() {
        steps = new ArrayList<>();
        path = new Path();
        dashEffect = new DashPathEffect(new float[]{8, 8, 8, 8}, 1);
        circleCenterPositions = new ArrayList<>();
        uncompletedPaint = new Paint();
        uncompletedPaint.setAntiAlias(true);
        uncompletedPaint.setColor(uncompletedLineColor);
        uncompletedPaint.setStyle(Paint.Style.FILL);

        completedPaint = new Paint();
        completedPaint.setAntiAlias(true);
        completedPaint.setColor(completedLineColor);
        completedPaint.setStyle(Paint.Style.FILL);

        // At a screen density of 2, iconSize is 80 px, giving a line width of 4, a radius of 22.4
        // and a spacing of 160 between neighbouring circle edges.
        lineWidth = iconSize * 0.05f;
        circleRadius = iconSize * 0.28f;
        spacing = iconSize * 2f;

        completeIcon = ContextCompat.getDrawable(getContext(), R.drawable.ic_circle_finish);
        attentionIcon = ContextCompat.getDrawable(getContext(), R.drawable.ic_circle_finishing);
        defaultIcon = ContextCompat.getDrawable(getContext(), R.drawable.ic_circle_unfinish);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec,
                                          int heightMeasureSpec) {

        int expectHeight = iconSize * 2;
        int measureHeight;

        // The width field is only updated when the parent gives a size; under UNSPECIFIED it keeps
        // its earlier value.
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            width = MeasureSpec.getSize(widthMeasureSpec);
        }

        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            measureHeight = iconSize;
        } else {
            // The height is capped at iconSize, so the view is never taller than one icon even
            // when the parent offers more.
            measureHeight = Math.min(iconSize,
                    MeasureSpec.getSize(heightMeasureSpec));
        }
        // As wide as the parent allows: onSizeChanged centres the circles in that width.
        setMeasuredDimension(resolveSize((int) ((2 * circleRadius * stepCount) + ((stepCount - 1) * spacing)),
                widthMeasureSpec), measureHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // 获取圆中心Y坐标
        centerY = 0.5f * getHeight();
        // 获取线顶部Y坐标
        lineTop = centerY - lineWidth / 2F;
        // 获取线底部坐标
        lineBottom = centerY + lineWidth / 2F;

        // The centres are rebuilt from scratch so that a changed step count or width leaves no
        // stale entries; the list object stays the same one handed out by
        // getCircleCenterPointPositionList.
        circleCenterPositions.clear();
        for (int i = 0; i < stepCount; i++) {

            // The first term is the left margin that centres the row: a width of 600 with three
            // steps at radius 22.4 and spacing 160 gives (600 - 134.4 - 320) / 2 = 72.8.
            float centerX=((width-(2 * circleRadius * stepCount) - ((stepCount - 1) * spacing))/2);
            // Each later centre lies one diameter plus one spacing further along, giving 95.2, 300
            // and 504.8 for the example above.
            centerX+=circleRadius + i * (circleRadius * 2) + (i * spacing);
            circleCenterPositions.add(centerX);
        }

        // The listener is told after the list is refilled, so labels are positioned against the
        // new centres.
        if (drawListener != null) {
            drawListener.onIndicatorUpdated();
        }
    }


    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Because the listener runs on every draw, HorizontalStepView rebuilds its labels each
        // time the indicator draws.
        if (drawListener != null) {
            drawListener.onIndicatorUpdated();
        }

        // The colours are re-applied on each draw so values from the line colour setters take
        // effect on the next frame.
        uncompletedPaint.setColor(uncompletedLineColor);
        completedPaint.setColor(completedLineColor);

        for (int i = 0; i < circleCenterPositions.size() - 1; i++) {
            float preCenterX = circleCenterPositions.get(i);
            float afterCenterX = circleCenterPositions.get(i + 1);
            // Segment i joins circles i and i+1 and is completed when i is below selectedIndex, so
            // with selectedIndex 2 segments 0 and 1 are completed. If the first step's state is
            // STATE_UNSET (-1), every segment uses the uncompleted colour. Reading step 0 needs a
            // non-empty list, which holds here because the loop only runs with two or more
            // centres.
            if (i <= (selectedIndex - 1) && steps.get(0).getState() != -1) {

                // Each end reaches 10 px past the circle's edge toward its centre, so the segment
                // meets the icon with no gap; the icons drawn afterwards cover the overlap.
                canvas.drawRect(preCenterX + circleRadius-10,
                        lineTop, afterCenterX - circleRadius+10, lineBottom,
                        completedPaint);
            } else {
                canvas.drawRect(preCenterX + circleRadius-10,
                        lineTop, afterCenterX - circleRadius+10, lineBottom,
                        uncompletedPaint);
            }
        }

        // Icons are drawn after the segments so they sit on top of them.
        for (int i = 0; i < circleCenterPositions.size(); i++) {
            float cx = circleCenterPositions.get(i);
            // 图标区域
            Rect rect = new Rect((int) (cx - circleRadius), (int) (centerY - circleRadius),
                    (int) (cx + circleRadius), (int) (centerY + circleRadius));

            final StepItem step = steps.get(i);

            // Steps before currentIndex get the complete icon, the step at currentIndex gets the
            // attention icon, and later steps get the default icon.
            if (i<currentIndex) {

                completeIcon.setBounds(rect);
                completeIcon.draw(canvas);
            } else if (i==currentIndex) {
                attentionIcon.setBounds(rect);
                attentionIcon.draw(canvas);

            }else {
                defaultIcon.setBounds(rect);
                defaultIcon.draw(canvas);
            }
        }
    }

    public List<Float> getCircleCenterPointPositionList() {
        // Returns the live list rather than a copy, so its contents change whenever onSizeChanged
        // runs.
        return circleCenterPositions;
    }

    public void setSteps(List<StepItem> steps, int selectedIndex) {
        this.steps = steps;
        this.stepCount = this.steps.size();
        this.currentIndex = selectedIndex;
        this.selectedIndex = selectedIndex;
        // Places the circles for the new step count.
        onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight());
        // invalidate schedules onDraw, which uses the new indices and calls back the listener
        // again.
        invalidate();
    }

    /**
     * The colour setters store the value only; it is applied to the paint at the start of the next
     * onDraw.
     */
    public void setUnCompletedLineColor(int uncompletedLineColor) {
        this.uncompletedLineColor = uncompletedLineColor;
    }

    public void setCompletedLineColor(int completedLineColor) {
        this.completedLineColor = completedLineColor;
    }

    /**
     * The icon setters replace the drawable used from the next onDraw on, and the drawable must be
     * non-null because onDraw calls setBounds and draw on it.
     */
    public void setDefaultIcon(Drawable defaultIcon) {
        this.defaultIcon = defaultIcon;
    }

    public void setCompleteIcon(Drawable completeIcon) {
        this.completeIcon = completeIcon;
    }

    public void setAttentionIcon(Drawable attentionIcon) {
        this.attentionIcon = attentionIcon;
    }
}
