/*
 * Draws a square gauge for a 0–100 score: a shaded disc, a grey track arc, the number with a
 * rating label under it, and a gradient arc whose length follows the score. onMeasure fixes the
 * size and geometry that onDraw reads, so drawing depends on a prior measure pass. setCreditValue
 * changes the score at once, while setCreditValueWithAnim runs a one-second animation that counts
 * the number up from the minimum as a second animator grows the arc. The animationDone flag tells
 * onDraw which of the two sweeps to use.
 */
package com.lormevo.sysatia.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * <p>功能描述：自定义表盘控件显示信用值，直接设置setCreditValue()</p>
 * <p>
 * 1、添加两个设置表盘显示值方法：setCreditValueWithAnim(int value)带动画
 * setCreditValue(int value)不带动画
 */

public class DashboardView extends View {

    private Paint paint;

    private int padding;

    /**
     * 刻度和文字的边界
     */
    private float textBoundary;
    /**
     * 刻度线和选角框的距离
     */
    private int ringGap;
    /**
     * 圆环宽度
     */
    private int ringWidth;
    /**
     * 控件宽高
     */
    private int size;

    /**
     * 白色内圆相对外圆的内缩距离(dp)
     */
    private int innerInset = 15;

    /**
     * 圆心坐标
     */
    private float centerX, centerY;

    /**
     * 圆环到控件边缘的距离
     */
    private float ringInset;
    /**
     * 所画弧形的矩形边
     */
    private RectF arcBounds;
    /**
     * 刻度文本边界
     */
    private RectF textRect;

    /**
     * 刻度文本测量值
     */
    private Rect textBounds;

    /**
     * 开始角度
     */
    private int startAngle = 150;

    /**
     * 当前扫过的角度(动画中用到，变化的值)
     */
    private float sweepAngle;
    /**
     * 表盘上要显示的，个人信用值(不带动画)
     */
    private int creditValue = 100;
    /**
     * 表盘上要显示的，个人信用值(传入目标值)
     */
    private int targetCredit = creditValue;

    /**
     * 信用值总共扫过的角度
     */
    private int sweepRange = 240;

    /**
     * 动画是否在静止状态(没在变化效果)
     */
    private boolean animationDone = true;
    /**
     * 圆弧的线宽
     */
    private int arcStrokeWidth;

    /**
     * 最小刻度值
     */
    private int minValue = 0;
    /**
     * 最大刻度值
     */
    private int maxValue = 100;

    public DashboardView(Context context) {
        this(context, null);
    }

    public DashboardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DashboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        ringWidth = dpToPx(10);
        arcStrokeWidth = dpToPx(3);
        ringGap = dpToPx(10);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        arcBounds = new RectF();
        textRect = new RectF();
        textBounds = new Rect();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The largest side padding is applied to all four sides so the gauge stays centred in a
        // square.
        padding = Math.max(Math.max(getPaddingLeft(), getPaddingTop()), Math.max(getPaddingRight(), getPaddingBottom()));
        setPadding(padding, padding, padding, padding);

        ringInset = padding + ringWidth / 2.0f + dpToPx(8);
        textBoundary = ringInset + ringGap + dpToPx(1) + dpToPx(5);

        // Only the width spec is consulted: the side is 220dp, or the width the parent imposes
        // (exact, or a cap below 220dp), and the height is made equal.
        size = resolveSize(dpToPx(220), widthMeasureSpec);
        setMeasuredDimension(size, size);

        centerX = centerY = getMeasuredWidth() / 2.0f;

        // Inset by half the ring width so a stroke centred on this box stays inside the padding.
        arcBounds.set(padding + ringWidth / 2.0f,
                padding + ringWidth / 2.0f,
                getMeasuredWidth() - padding - ringWidth / 2.0f,
                getMeasuredWidth() - padding - ringWidth / 2.0f
        );

        paint.setTextSize(spToPx(10));
        paint.getTextBounds("0", 0, "0".length(), textBounds);

        textRect.set(textBoundary + textBounds.height(),
                textBoundary + textBounds.height(),
                getMeasuredWidth() - textBoundary - textBounds.height(),
                getMeasuredWidth() - textBoundary - textBounds.height()
        );
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(Color.GRAY);
        paint.setShader(createRadialGradient());
        // The radius uses integer half-size: a 600px view with a 9px stroke gives 300 - 18 =
        // 282px.
        canvas.drawCircle(centerX, centerY, size / 2 - arcStrokeWidth * 2, paint);

        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(centerX, centerY, size / 2 - dpToPx(innerInset) - arcStrokeWidth * 2, paint);

        //        画灰色的底部圆弧
        paint.setStrokeCap(Paint.Cap.SQUARE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(arcStrokeWidth);
        paint.setARGB(255, 196, 201, 202);
        // The grey track leaves a 1° gap at each end: with start 150 and range 240 it spans 151°
        // to 389° (that is, 29°), angles running clockwise from 3 o'clock.
        canvas.drawArc(arcBounds, startAngle + 1, sweepRange - 2, false, paint);

        // This second grey arc fills the bottom opening: it starts at 0.6 + (90 - 240 % 90) =
        // 30.6° and sweeps 180 - 150 % 90 - 1.2 = 118.8° to 149.4°, closing the ring apart from
        // small gaps.
        canvas.drawArc(arcBounds, 0.6f + (90 - sweepRange % 90), 180 - startAngle % 90 - 1.2f, false, paint);

        // 画表盘上的提示数字和说明性文本
        paint.setARGB(255, 25, 209, 108);
        paint.setTextSize(spToPx(60));
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(String.valueOf(creditValue), centerX, centerY + dpToPx(20), paint);
        paint.setARGB(255, 82, 81, 94);
        paint.setTextSize(spToPx(14));
        // The label comes from targetCredit, so during an animation it already names the final
        // level while the number is still counting.
        canvas.drawText(creditLevelText(), centerX, centerY + dpToPx(60), paint);

        //        画信用值划过的渐变圆弧
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setAlpha(255);
        paint.setShader(createSweepGradient());
        // Both branches agree at rest: score 80 maps to 192°, drawn as 190°, and the animator ends
        // sweepAngle at 150 + 192 = 342, also drawn as 342 - 150 - 2 = 190°.
        if (animationDone) {
            canvas.drawArc(arcBounds, startAngle, valueToAngle(creditValue) - 2.0f, false, paint);
        } else {
            canvas.drawArc(arcBounds, startAngle, sweepAngle - startAngle - 2.0f, false, paint);
        }
    }

    private int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                Resources.getSystem().getDisplayMetrics());
    }

    private int spToPx(int sp) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                sp,
                Resources.getSystem().getDisplayMetrics());
    }

    private SweepGradient createSweepGradient() {
        SweepGradient sweepGradient = new SweepGradient(centerX, centerY,
                new int[]{Color.argb(255, 22, 186, 255),
                        Color.argb(255, 5, 220, 129),
                        Color.argb(255, 1, 227, 103),},
                null);
        Matrix matrix = new Matrix();
        // A sweep gradient begins at 3 o'clock; rotating it to 149° puts its first colour at the
        // start of the arc.
        matrix.setRotate(startAngle - 1, centerX, centerY);
        sweepGradient.setLocalMatrix(matrix);
        return sweepGradient;
    }

    private RadialGradient createRadialGradient() {
        RadialGradient radialGradient = new RadialGradient(centerX, centerY,
                size / 2 - arcStrokeWidth * 2, new int[]{Color.GRAY, Color.WHITE},
                new float[]{0.3f, 1}, Shader.TileMode.REPEAT);
        return radialGradient;
    }

    /**
     * 将传入的值换算为圆弧扫过的角度
     */
    private float valueToAngle(int value) {
        // Clamped to the fixed range 0..100, then scaled by sweepRange / (maxValue - minValue);
        // with the defaults each point is 2.4°, so 50 gives 120°.
        int mValue = value > 100 ? 100 : value;
        mValue = mValue < 0 ? 0 : mValue;
        float offSet = (float) (maxValue - minValue);
        float perAngle = (float) sweepRange / offSet;
        return perAngle * (mValue - minValue);
    }

    private String creditLevelText() {
        // Picks the label from targetCredit by thresholds 90, 80, 70 and 60; for example 85 gives
        // the second label and 55 the last.
        return targetCredit >= 90 ? "信用极好" : targetCredit >= 80 ? "信用优秀" : targetCredit >= 70 ? "信用良好"
                : targetCredit >= 60 ? "信用中等" : "信用较差";
    }

    /**
     * 获取当前显示的信用值
     */
    public int getCreditValue() {
        return creditValue;
    }

    /**
     * 无动画的设置传入值
     */
    public void setCreditValue(int value) {
        // Repeats of the current target and values outside minValue..maxValue are ignored;
        // postInvalidate allows calls from off the UI thread.
        if (targetCredit == value) return;
        if (value < minValue || value > maxValue) return;
        targetCredit = value;
        creditValue = targetCredit;
        postInvalidate();
    }

    /**
     * 带动画的设置传入值
     */
    public void setCreditValueWithAnim(int value) {
        if (value < minValue || value > maxValue) return;
        // Calls made while an animation is running are dropped, not queued.
        if (!animationDone) return;
        targetCredit = value;
        ValueAnimator creditValueAnimator = ValueAnimator
                .ofInt(minValue, targetCredit);

        creditValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                creditValue = (int) animation.getAnimatedValue();
                postInvalidate();
            }
        });

        float toAngle = valueToAngle(targetCredit);

        ValueAnimator arcAnimator = ValueAnimator
                .ofFloat(startAngle + 3, toAngle + startAngle);
        // This listener does not invalidate; it relies on the redraw the value animator posts each
        // frame, since both run together for the same duration.
        arcAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                sweepAngle = (float) animation.getAnimatedValue();
            }
        });

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(1000).playTogether(creditValueAnimator, arcAnimator);
        // animationDone switches onDraw to sweepAngle only while the set runs; both end and cancel
        // restore it.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                animationDone = false;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animationDone = true;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                animationDone = true;
            }
        });
        animatorSet.start();
    }
}
