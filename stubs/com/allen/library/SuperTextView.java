// Stand-in for the unserved SuperTextView library (com.allen.library); it is not the library.
// Only the members this app uses.
package com.allen.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A settings row: left text (android:text in the layout, with android:drawableLeft beside it),
 * then a right text and a right icon that the code sets.
 */
public class SuperTextView extends LinearLayout {

    private final TextView rightText;
    private final ImageView rightIcon;

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (15 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, 0, pad, 0);
        TextView leftText = new TextView(context);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text, android.R.attr.drawableLeft});
        leftText.setText(a.getText(0));
        leftText.setCompoundDrawablesWithIntrinsicBounds(a.getDrawable(1), null, null, null);
        a.recycle();
        leftText.setCompoundDrawablePadding(pad / 2);
        leftText.setTextColor(0xFF333333);
        addView(leftText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        rightText = new TextView(context);
        rightText.setTextColor(0xFF999999);
        addView(rightText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        rightIcon = new ImageView(context);
        addView(rightIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public SuperTextView setRightString(String text) {
        rightText.setText(text);
        return this;
    }

    /** null takes the icon away. */
    public SuperTextView setRightIcon(Drawable drawable) {
        rightIcon.setImageDrawable(drawable);
        return this;
    }

    public SuperTextView setRightIcon(int resId) {
        rightIcon.setImageResource(resId);
        return this;
    }
}
