/*
 * Shows a row of step titles laid out under the circles of a HorizontalStepsViewIndicator inflated
 * from widget_horizontal_stepsview. Callers pass the steps and the current index through setSteps,
 * which forwards them to the indicator. The indicator places its circles and calls back
 * onIndicatorUpdated, where this view rebuilds one TextView per step, centred on that step's
 * circle. Text colours and size are kept here and only read during that rebuild, while line
 * colours and icons go straight on to the indicator.
 */
package com.lormevo.sysatia.widget.stepview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lormevo.sysatia.R;

import java.util.ArrayList;
import java.util.List;

public class HorizontalStepView extends LinearLayout implements
        HorizontalStepsViewIndicator.OnDrawListener {
    /**
     * Holds only the title views built here; it is emptied and refilled on each indicator
     * callback.
     */
    private RelativeLayout textContainer;

    private HorizontalStepsViewIndicator indicator;

    private List<StepItem> steps;

    private int uncompletedTextColor = ContextCompat.getColor(getContext(), R.color.gray);//未完成文字颜色

    private int completedTextColor = ContextCompat.getColor(getContext(), R.color.colorAccent);//完成文字颜色

    private TextView stepTextView;

    private int selectedStep;

    /**
     * Steps whose index is up to and including this value get the completed text colour.
     */
    private int currentIndex;

    private int textSize = 14;

    public HorizontalStepView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public HorizontalStepView(Context context) {
        this(context, null);
    }

    public HorizontalStepView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.widget_horizontal_stepsview, this);
        indicator = (HorizontalStepsViewIndicator) view.findViewById(R.id.steps_indicator);
        indicator.setOnDrawListener(this);
        textContainer = (RelativeLayout) view.findViewById(R.id.rl_text_container);
    }

    public HorizontalStepView setSteps(List<StepItem> steps,
                                       int selectedStep) {
        // currentIndex and steps are assigned before the indicator call because indicator.setSteps
        // triggers onIndicatorUpdated at once, and that callback reads both.
        this.currentIndex = selectedStep;
        this.steps = steps;
        indicator.setSteps(this.steps, selectedStep);
        return this;
    }


    /**
     * The text colour setters don't redraw anything; the new colour shows when the indicator next
     * calls onIndicatorUpdated, which it does on each of its draws.
     */
    public HorizontalStepView setUncompletedTextColor(int uncompletedTextColor) {
        this.uncompletedTextColor = uncompletedTextColor;
        return this;
    }

    public HorizontalStepView setCompletedTextColor(int completedTextColor) {
        this.completedTextColor = completedTextColor;
        return this;
    }

    /**
     * The line colour and icon setters only store the value in the indicator, which reads it on
     * its next onDraw.
     */
    public HorizontalStepView setUncompletedLineColor(int uncompletedLineColor) {
        this.indicator.setUnCompletedLineColor(uncompletedLineColor);
        return this;
    }

    public HorizontalStepView setCompletedLineColor2(int completedLineColor) {
        this.indicator.setCompletedLineColor(completedLineColor);
        return this;
    }

    public HorizontalStepView setDefaultIcon2(Drawable defaultIcon) {
        this.indicator.setDefaultIcon(defaultIcon);
        return this;
    }

    public HorizontalStepView setCompleteIcon2(Drawable completeIcon) {
        this.indicator.setCompleteIcon(completeIcon);
        return this;
    }

    public HorizontalStepView setAttentionIcon2(Drawable attentionIcon) {
        this.indicator.setAttentionIcon(attentionIcon);
        return this;
    }

    public void setSteps(ArrayList<StepItem> arrayList, int selectedStep) {
        // The cast to List makes the call bind to the List overload; left as ArrayList it would
        // select this method again and recurse without end.
        this.setSteps((List) arrayList, selectedStep);
    }

    public HorizontalStepView setTextSize(int textSize) {//设置文字大小
        // Zero or negative sizes are ignored, keeping the previous value, which is 14 sp by
        // default.
        if (textSize > 0) this.textSize = textSize;
        return this;
    }

    @Override
    public void onIndicatorUpdated() {
        if (textContainer != null) {
            // Old labels are removed first, since this runs on every indicator draw and would
            // otherwise stack duplicates.
            textContainer.removeAllViews();
            List<Float> integerList;
            integerList = indicator.getCircleCenterPointPositionList();

            if (steps != null && integerList != null && integerList.size() > 0) {
                // Step indices are used to index the position list, so it needs at least as many
                // entries as there are steps; the indicator sizes both from the same list in its
                // setSteps.
                for (int i = 0; i < steps.size(); i++) {
                    stepTextView = new TextView(getContext());

                    stepTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                    stepTextView.setText(steps.get(i).getTitle());

                    // An UNSPECIFIED spec lets the label report its natural, unconstrained width.
                    int specSize = MeasureSpec.makeMeasureSpec(0,
                            MeasureSpec.UNSPECIFIED);
                    stepTextView.measure(specSize, specSize);
                    int mw = stepTextView.getMeasuredWidth();
                    // Shifting left by half the width centres the label on its circle: a centre at
                    // 300 px and a measured width of 61 px give x = 300 - 30 = 270, with the half
                    // rounded down by integer division.
                    stepTextView.setX(integerList.get(i)-(mw/2));
                    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    stepTextView.setLayoutParams(layoutParams);

                    if (i <= currentIndex) {
                        stepTextView.setTextColor(completedTextColor);
                    } else {
                        stepTextView.setTextColor(uncompletedTextColor);
                    }
                    textContainer.addView(stepTextView);
                }
            }
        }
    }
}
