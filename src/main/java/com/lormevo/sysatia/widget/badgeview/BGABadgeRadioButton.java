package com.lormevo.sysatia.widget.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;

/**
 * A tab RadioButton that can show a red dot badge at the top right of its top icon (or of the
 * button, when it has none).
 */
public class BGABadgeRadioButton extends AppCompatRadioButton {

    private final Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private boolean badgeShown;

    public BGABadgeRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        badgePaint.setColor(Color.RED);
        radius = 4 * getResources().getDisplayMetrics().density;
    }

    public void showBadge() {
        badgeShown = true;
        invalidate();
    }

    public void hideBadge() {
        badgeShown = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (badgeShown) {
            Drawable top = getCompoundDrawables()[1];
            float x = top == null ? getWidth() - radius : (getWidth() + top.getBounds().width()) / 2f;
            canvas.drawCircle(x, getPaddingTop() + radius, radius, badgePaint);
        }
    }
}
