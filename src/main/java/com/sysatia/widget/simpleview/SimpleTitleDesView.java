/*
 * A LinearLayout showing an optional title and an optional description as two TextViews styled
 * from XML attributes. Construction reads the attributes, creates both TextViews once and adds
 * them; setTitle and setDes replace one text and rebuild the children from scratch, so a null or
 * empty text removes that TextView. Margins follow the orientation captured at construction.
 */
package com.sysatia.widget.simpleview;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sysatia.widget.ResourceIds;

public class SimpleTitleDesView extends LinearLayout {

    public static final String TAG = "SimpleView";
    private String title, des;
    private int titleColor, desColor;
    private float titleSize, desSize, space;
    private int orientation;
    private TextView titleView, desView;
    private LayoutParams titleParams, desParams;


    public SimpleTitleDesView(Context context) {
        this(context, null);
    }

    public SimpleTitleDesView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleTitleDesView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
    }

    public int dpToPx(float dp) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    public int spToPx(float sp) {
        final float scale = getContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * scale + 0.5f);
    }
    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        // Captured once; a later setOrientation call does not change which side refreshViews puts
        // the margin on.
        orientation = getOrientation();
        TypedArray ta = context.obtainStyledAttributes(attrs, ResourceIds.Styleable.SimpleTitleDesView);
        title = ta.getString(ResourceIds.Styleable.SimpleTitleDesView_stdv_title);
        titleColor = ta.getColor(ResourceIds.Styleable.SimpleTitleDesView_stdv_titleColor, 0xFFBABCBF);
        titleSize = ta.getDimension(ResourceIds.Styleable.SimpleTitleDesView_stdv_titleSize, spToPx(12));
        des = ta.getString(ResourceIds.Styleable.SimpleTitleDesView_stdv_des);
        desColor = ta.getColor(ResourceIds.Styleable.SimpleTitleDesView_stdv_desColor, 0xFF51505E);
        desSize = ta.getDimension(ResourceIds.Styleable.SimpleTitleDesView_stdv_desSize, spToPx(16));
        // This default is 5 raw pixels, unlike the other size defaults, which are converted from
        // sp.
        space = ta.getDimension(ResourceIds.Styleable.SimpleTitleDesView_stdv_space, 5);
        ta.recycle();
        setUpView(context);
    }


    private void setUpView(Context context) {
        titleView = new TextView(context);
        desView = new TextView(context);
        // Reused on every refresh; setMargins overwrites their margins each time.
        titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        desParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        setGravity(Gravity.START);
        refreshViews();
    }

    private void refreshViews() {
        // Clearing first keeps the children matching the current texts, always title before
        // description.
        removeAllViews();
        if (!TextUtils.isEmpty(title)) {
            // Horizontal layout puts space to the left of each shown view, vertical above it, so
            // the first child is inset by space as well.
            if (orientation == HORIZONTAL)
                titleParams.setMargins((int) space,0,0,0);
            else
                titleParams.setMargins(0,(int) space,0,0);

            titleView.setText(title);
            // getDimension already returned pixels, so the size is set in px rather than the
            // default sp.
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
            titleView.setTextColor(titleColor);
            titleView.setLines(1);
            titleView.setEllipsize(TextUtils.TruncateAt.END);
            addView(titleView, titleParams);
        }
        if (!TextUtils.isEmpty(des)) {
            // Horizontal layout leaves the description without a line limit; only vertical layout
            // clamps it to one line with an end ellipsis.
            if (orientation == HORIZONTAL) {
                desParams.setMargins((int) space,0,0,0);
            } else {
                desParams.setMargins(0,(int) space,0,0);
                desView.setLines(1);
                desView.setEllipsize(TextUtils.TruncateAt.END);
            }
            desView.setText(des);
            desView.setTextSize(TypedValue.COMPLEX_UNIT_PX, desSize);
            desView.setTextColor(desColor);
            addView(desView, desParams);

        }
    }

    /**
     * Rebuilds all children; a null or empty title removes the title view.
     */
    public void setTitle(String title) {
        this.title = title;
        refreshViews();
    }

    public void setDes(String des) {
        this.des = des;
        refreshViews();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

}
