package com.lormevo.sysatia.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A pay password field: a row of boxes, one per digit, each showing a dot once typed, over a hidden
 * number field that takes the input. When every box is filled the OnTextFinishListener gets the
 * password. initStyle builds the boxes.
 */
public class PayPwdEditText extends FrameLayout implements TextWatcher {

    public interface OnTextFinishListener {
        void onTextFinish(String text);
    }

    private final EditText input;
    private final LinearLayout boxes;
    private TextView[] cells = new TextView[0];
    private OnTextFinishListener onTextFinishListener;

    public PayPwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        boxes = new LinearLayout(context);
        addView(boxes, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        input = new EditText(context);
        input.setBackgroundColor(Color.TRANSPARENT);
        input.setTextColor(Color.TRANSPARENT);
        input.setCursorVisible(false);
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        input.addTextChangedListener(this);
        addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * @param bgResId   background of the row of boxes
     * @param pwdLength number of digits (boxes)
     * @param lineWidth width of the lines between boxes, in dp
     * @param lineColor colour of those lines
     * @param pwdColor  colour of the dots
     * @param pwdSize   size of the dots, in sp
     */
    public void initStyle(@DrawableRes int bgResId, int pwdLength, float lineWidth, @ColorRes int lineColor,
                          @ColorRes int pwdColor, int pwdSize) {
        boxes.removeAllViews();
        boxes.setBackgroundResource(bgResId);
        cells = new TextView[pwdLength];
        int lineWidthPx = Math.max(1, Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                lineWidth, getResources().getDisplayMetrics())));
        for (int i = 0; i < pwdLength; i++) {
            if (i > 0) {
                View line = new View(getContext());
                line.setBackgroundColor(ContextCompat.getColor(getContext(), lineColor));
                boxes.addView(line, new LinearLayout.LayoutParams(lineWidthPx, LayoutParams.MATCH_PARENT));
            }
            cells[i] = new TextView(getContext());
            cells[i].setGravity(Gravity.CENTER);
            cells[i].setTextColor(ContextCompat.getColor(getContext(), pwdColor));
            cells[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, pwdSize);
            boxes.addView(cells[i], new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(pwdLength)});
        input.setText("");
    }

    public void setOnTextFinishListener(OnTextFinishListener listener) {
        onTextFinishListener = listener;
    }

    /**
     * Focuses the field and opens the keyboard on it.
     */
    public void requestInputFocus() {
        input.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        for (int i = 0; i < cells.length; i++) {
            cells[i].setText(i < s.length() ? "●" : "");
        }
        if (cells.length > 0 && s.length() == cells.length && onTextFinishListener != null) {
            onTextFinishListener.onTextFinish(s.toString());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
