/*
 * Shows a block of text beside an arrow that toggles between the first maxLines lines and the full
 * text. setText measures the text off-screen to work out the collapsed and expanded heights. A tap
 * on the text or the arrow rotates the arrow and animates this layout's own height between those
 * two values, changing the TextView's line limit around the animation. The expanded flag is shared
 * by setText, onClick and the animation callbacks.
 */
package com.lormevo.sysatia.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.ResourceIds;
import com.lormevo.sysatia.util.DensityUtils;

/**
 * <p>功能描述：多行文字自动生成可展开的点击样式</p>
 */

public class ExpansionLayout extends LinearLayout implements View.OnClickListener {

    private static final String TAG = "yzxExpansionLayout";

    /**
     * TextView & Arrow icon
     */
    private AppCompatTextView textView;
    private ImageView arrowView;

    private int arrowResId;
    private float textSize;//px
    private int textColor;

    private float arrowPadding;//TextView和箭头的间距
    private int maxLines;   //收起时显示的最大行数

    private boolean expanded;  //状态：开或关(本来就未展开)

    private String text;
    private int paddingTop;  //控件自身的paddingTop
    private int paddingBottom; //控件自身的paddingBottom
    private int collapsedHeight; //折叠后控件的高度
    private int expandedHeight;  //展开后整个控件的高度
    private int lineHeight;      //单行文字时TextView的高度

    public ExpansionLayout(Context context) {
        this(context, null);
    }

    public ExpansionLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpansionLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attributes are read by position: 0 arrow, 1 text, 2 colour, 3 size, 4 maxLines, 5
        // arrowPadding. These positions must match the order of ResourceIds.styleable.ExpansionLayout.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, ResourceIds.styleable.ExpansionLayout);
        // Defaults apply when an attribute is absent: the down-arrow icon, 14sp text, light grey
        // colour, 2 collapsed lines and an arrow padding of 5.
        arrowResId = typedArray.getResourceId(0, R.drawable.ic_down_arrow);
        textSize = typedArray.getDimension(3, DensityUtils.spToPx(14.0F));
        arrowPadding = typedArray.getDimension(5, 5);
        textColor = typedArray.getColor(2, Color.LTGRAY);
        maxLines = typedArray.getInteger(4, 2);
        text = typedArray.getString(1);
        typedArray.recycle();

        setOrientation(HORIZONTAL);

        // Read before initViews, whose setText counts them in the heights.
        this.paddingTop = getPaddingTop();
        this.paddingBottom = getPaddingBottom();

        initViews(context);
    }

    private void initViews(Context context) {
        textView = new AppCompatTextView(context);
        // Zero width with weight 1 lets the text take all the room the arrow leaves.
        LayoutParams layoutParams = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        textView.setLayoutParams(layoutParams);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textView.setTextColor(textColor);
        // Needs textView created and textSize applied, since the line height that setText measures
        // depends on them.
        setText(text);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setOnClickListener(this);
        addView(textView, 0);

        //arrow
        arrowView = new ImageView(context);
        arrowView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        arrowView.setImageResource(arrowResId);
        arrowView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        arrowView.setPadding(DensityUtils.dpToPx(context, arrowPadding), 0, 0, 0);
        arrowView.setOnClickListener(this);
        addView(arrowView, 1);
    }

    /**
     * The flag flips only after animateHeight returns. The animator's start callback runs inside
     * start() and still sees the old state, while the end callback, 300ms later, sees the new one.
     */
    @Override
    public void onClick(View view) {
        // Rotations are absolute: 0 when collapsing, -180 when expanding.
        if (expanded) {
            //将要关闭(展开时的高度 - 收起时的高度)
            arrowView.animate().rotation(0).setDuration(300).start();
           //折叠后的高度不一样时
            if (expandedHeight != collapsedHeight) {
                animateHeight(expandedHeight, collapsedHeight);
            }
        } else {
            arrowView.animate().rotation(-180).setDuration(300).start();
           //展开后的高度不一样时
            if (expandedHeight != collapsedHeight) {
                animateHeight(collapsedHeight, expandedHeight);
            }
        }
        //更改状态
        expanded = !expanded;
    }

    public void setText(String text) {
        // Measuring an empty TextView yields the height of one line, which becomes the unit for
        // counting lines.
        this.textView.setText("");
        measureTextView();
        //每行的高度
        lineHeight = textView.getMeasuredHeight();
        //更新数据
        this.text = text;

        this.textView.setMaxLines(Integer.MAX_VALUE);
        this.textView.setText(text);
        measureTextView();

        //设置完上述的参数后计算能显示的行数
        int lines = textView.getMeasuredHeight() / lineHeight;

        //展开时期望的高度
        expandedHeight = textView.getMeasuredHeight() + paddingTop + paddingBottom;

        // Integer division counts whole lines: lineHeight 40 and a full height of 130 give 3
        // lines, so with maxLines 2 the collapsed height is 80 plus padding and the expanded one
        // 130 plus padding. Shorter text keeps no limit, and both heights match.
        if (lines >= maxLines) {
            // Setting new text keeps the current state, so an expanded view stays unlimited.
            if (expanded) {
                textView.setMaxLines(Integer.MAX_VALUE);
            } else {
                textView.setMaxLines(maxLines);
            }
            //折叠后高度为能显示的高度
            collapsedHeight = lineHeight * maxLines + paddingTop + paddingBottom;
        } else {
            collapsedHeight = expandedHeight;
        }
    }

    private void measureTextView() {
        // Once laid out, the text is measured at its real width, so wrapped lines count too.
        // Before that the width is UNSPECIFIED and only explicit line breaks count.
        int width = View.MeasureSpec.makeMeasureSpec(textView.getWidth(),
                textView.getWidth() > 0 ? View.MeasureSpec.EXACTLY : View.MeasureSpec.UNSPECIFIED);
        int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        textView.measure(width, height);
    }

    private void animateHeight(int start, int end) {
        // Drives this layout's own LayoutParams height, so the layout must already be attached
        // with params; the last value stays as a fixed pixel height afterwards.
        ValueAnimator va = ValueAnimator.ofInt(start, end).setDuration(300);
        va.setInterpolator(new LinearInterpolator());
        va.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // When opening, the limit is lifted at the start so new lines appear as the height
                // grows.
                if (!expanded) {
                    textView.setMaxLines(Integer.MAX_VALUE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // When closing, the limit returns only after the shrink finishes, and only for
                // text long enough to need it, so the last lines stay drawn while the height
                // falls.
                if (!expanded && textView.getLineCount() >= maxLines) {
                    textView.setMaxLines(maxLines);
                }
            }
        });
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewGroup.LayoutParams layoutParams = getLayoutParams();
                layoutParams.height = (int) animation.getAnimatedValue();
                setLayoutParams(layoutParams);
            }
        });
        va.start();
    }

}
