/*
 * Draws a like counter: the number, then an icon to its right, both resting on the bottom of the
 * padded area and centred as a group. toggleLike changes the count at once, then runs a one-second
 * animator whose value, animationProgress, onDraw reads to draw a "+1" or "-1" bubble that rises
 * and fades. likeState flips when the animator starts, and it chooses the icon, colour and label.
 * onDraw recomputes every position from the current size, padding and text bounds, and toggleLike
 * reuses the animationDistance stored by the last draw.
 */
package com.lormevo.sysatia.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.util.DensityUtils;

public class LikeView extends View {
    public static final String TAG = "LikeView";

    /**
     * These are the count and icon colours; the fading bubble uses the same RGB values with a
     * changing alpha.
     */
    public static final int COLOR_GREY = 0xFF8C8C8C;
    public static final int COLOR_LIKED = 0xFFFF7F8E;

    public static final int TEXT_SIZE_DP = 12;
    public static final int LABEL_TEXT_SIZE_DP = 10;
    public static final int SPACING_DP = 6;
    public static final int BUBBLE_WIDTH_DP = 20;
    public static final int BUBBLE_HEIGHT_DP = 13;


    /**
     * This is the size in pixels used for a side measured with an AT_MOST spec; loadBitmaps sets
     * it to 30dp.
     */
    private int defaultSize;

    //drawable
    private Bitmap likeBitmap;
    private Bitmap unlikeBitmap;
    private boolean likeState;
    private Paint paint;

    /**
     * Only the liked bitmap is measured, and its size positions whichever of the two bitmaps is
     * drawn.
     */
    private int likeBitmapWidth;
    private int likeBitmapHeight;
    private int countWidth;
    private int countTop;

    private float countX;
    private float countY;

    private float iconX;
    private float iconY;

    private float animationDistance;
    /**
     * This is the bubble's upward offset in pixels, running from 0 to animationDistance; the
     * animator in toggleLike writes it.
     */
    private float animationProgress;

    private int currentLikeNum;

    private float bubbleLeft;
    private float bubbleWidth;
    private float bubbleHeight;

    private int paddingLeft;
    private int paddingTop;
    private int paddingRight;
    private int paddingBottom;

    private int width;
    private int height;

    public LikeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        initAttributes(attrs);
        // loadBitmaps must run in the constructor, before the first measure, because it sets
        // defaultSize and the bitmap sizes that onMeasure and onDraw read.
        loadBitmaps();
        initPaint();
    }

    public LikeView(Context context) {
        this(context, null);
    }

    public LikeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initAttributes(AttributeSet attrs) {
    }

    private void loadBitmaps() {
        defaultSize = (int) DensityUtils.dpToPx(30);
        likeBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_praise_hover);
        unlikeBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_praise);

        likeBitmapWidth = likeBitmap.getWidth();
        likeBitmapHeight = likeBitmap.getHeight();

        bubbleWidth = DensityUtils.dpToPx(BUBBLE_WIDTH_DP);
        bubbleHeight = DensityUtils.dpToPx(BUBBLE_HEIGHT_DP);
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // When both specs are AT_MOST the view becomes a square of defaultSize. When neither is,
        // the size from super.onMeasure stands.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST && MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            setMeasuredDimension(defaultSize, defaultSize);
        } else if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST) {
            setMeasuredDimension(defaultSize, heightMeasureSpec);
        } else if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            setMeasuredDimension(widthMeasureSpec, defaultSize);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float centerX;
        float centerY;

        paddingLeft = getPaddingLeft();
        paddingTop = getPaddingTop();
        paddingBottom = getPaddingBottom();
        paddingRight = getPaddingRight();

        width = (int) getWidth();
        height = (int) getHeight();
        centerX = width / 2;
        centerY = height / 2;

        float usableWidth = width - paddingLeft - paddingRight;
        float usableHeight = height - paddingTop - paddingBottom;
        // This is the centre of the padded area; only centerX is used below, for horizontal
        // placement.
        centerX = (usableWidth) / 2 + paddingLeft;
        centerY = (usableHeight) / 2 + paddingTop;


        // The text size is reset on every draw because measureTextWidth and measureTextTop leave
        // the shared paint at the label size.
        paint.setTextSize(DensityUtils.spToPx(TEXT_SIZE_DP));
        String likeNumText = String.valueOf(currentLikeNum);
        Rect rectString = new Rect();
        paint.getTextBounds(likeNumText, 0, likeNumText.length(), rectString);

        // The right edge of the bounds serves as the text width, and the absolute top is the glyph
        // height above the baseline.
        countWidth = Math.abs(rectString.right);
        countTop = Math.abs(rectString.top);

        float totalWidth = countWidth + DensityUtils.dpToPx(SPACING_DP) + likeBitmapWidth;
        // The count, the gap and the icon are centred together. For example, centerX 100,
        // countWidth 20, a gap of 18px and an icon 48 wide give a total of 86, so countX is 57 and
        // iconX is 95.
        countX = centerX - totalWidth / 2;
        // The baseline is placed so the digits are centred on the icon's band. For example, a
        // bottom edge of 90, an icon height of 48 and a countTop of 24 give a baseline of 78. The
        // digits then span 54 to 78 and the icon 42 to 90, both centred at 66.
        countY = height - paddingBottom - (likeBitmapHeight - countTop) / 2;

        //icon left/top
        iconX = countX + countWidth + DensityUtils.dpToPx(SPACING_DP);
        iconY = height - paddingBottom - likeBitmapHeight;

        //bubble top/left
        animationDistance = height - paddingBottom - bubbleHeight - (likeBitmapHeight - bubbleHeight) / 2;
        bubbleLeft = centerX - bubbleWidth / 2;
        RectF bubbleRect = new RectF(bubbleLeft, animationDistance - animationProgress,
                bubbleLeft + bubbleWidth, animationDistance + bubbleHeight - animationProgress);

        // The alpha fades linearly: progress 0 gives 255, half the distance gives 127 and the full
        // distance gives 0.
        final int alpha = (int) (255 * (1 - animationProgress / animationDistance));

        final int LABEL_SIZE = (int) DensityUtils.spToPx(LABEL_TEXT_SIZE_DP);
        if (likeState) {
            paint.setColor(COLOR_LIKED);

            canvas.drawBitmap(likeBitmap, iconX, iconY, paint);

            canvas.drawText(likeNumText, countX, countY, paint);


            //动画相关
            if (animationProgress > 0 && animationProgress < animationDistance) {
                paint.setColor(Color.argb(alpha, 255, 127, 142));
                canvas.drawRoundRect(bubbleRect, 5, 5, paint);

                String text = "+1";
                // measureTextWidth switches the paint to LABEL_SIZE, so the drawText below uses
                // the label size.
                float textX = centerX - measureTextWidth(text, LABEL_SIZE, paint) / 2;
                float textTop = measureTextTop(text, LABEL_SIZE, paint);
                paint.setColor(Color.argb(alpha, 255, 255, 255));
                // This baseline centres the label's glyphs inside the bubble: the bubble's top,
                // plus the glyph height, plus half the remaining bubble height.
                canvas.drawText(text, textX, animationDistance - animationProgress + textTop + (bubbleHeight - textTop) / 2, paint);
            }


        } else {

            paint.setColor(COLOR_GREY);

            canvas.drawBitmap(unlikeBitmap, iconX, iconY, paint);

            canvas.drawText(likeNumText, countX, countY, paint);


            //动画相关
            if (animationProgress > 0 && animationProgress < animationDistance) {
                paint.setColor(Color.argb(alpha, 140, 140, 140));
                canvas.drawRoundRect(bubbleRect, 5, 5, paint);

                String text = "-1";
                float textX = centerX - measureTextWidth(text, LABEL_SIZE, paint) / 2;
                float textTop = measureTextTop(text, LABEL_SIZE, paint);
                paint.setColor(Color.argb(alpha, 255, 255, 255));
                canvas.drawText(text, textX, animationDistance - animationProgress + textTop + (bubbleHeight - textTop) / 2, paint);
            }
        }
    }

    public void setLikeState(boolean likeState) {
        // This only stores the flag; onDraw reads it to choose the icon, the colour and the "+1"
        // or "-1" label.
        this.likeState = likeState;
    }

    public boolean getLikeState() {
        return this.likeState;
    }

    private float measureTextWidth(String text, int textSize, Paint textPaint) {
        // This changes the text size of the shared paint, and later drawText calls keep using that
        // size until onDraw resets it.
        textPaint.setTextSize(textSize);
        Rect r = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), r);
        return Math.abs(r.right);
    }

    private float measureTextTop(String text, int textSize, Paint textPaint) {
        textPaint.setTextSize(textSize);
        Rect r = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), r);
        return Math.abs(r.top);
    }

    public void setCurrentLikeNum(final int currentLikeNum) {
        this.currentLikeNum = currentLikeNum;

        // postInvalidate redraws with the new number, and it can be called from a thread other
        // than the UI thread.
        postInvalidate();
    }

    public int getCurrentLikeNum() {
        return this.currentLikeNum;
    }

    public void toggleLike() {
        // The count changes immediately, while likeState only flips when the animator starts. The
        // label therefore matches the new state: liking shows "+1" in the liked colour.
        if (likeState) {
            currentLikeNum--;
        } else {
            currentLikeNum++;
        }


        // The end value is the animationDistance stored by the last onDraw, which is 0 if the view
        // has not been drawn yet.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(animationDistance);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The redraw is only posted here, so it runs after animationProgress is updated on
                // the next line.
                postInvalidate();
                animationProgress = (Float) animation.getAnimatedValue();
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);

                // Flipping likeState here puts it in step with the first animated frame rather
                // than with the count change.
                likeState = !likeState;
            }
        });

        valueAnimator.setDuration(1000)
                .start();
    }
}
