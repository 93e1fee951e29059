/*
 * Adds a clear button as the right compound drawable, shown only while the field has focus and
 * text; tapping it empties the field. The view watches its own text changes, and on each one
 * updates the icon and notifies the eye listener.
 */
package com.lormevo.sysatia.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.lormevo.sysatia.model.callback.ActionCallback;

/**
 * An EditText with a clear icon at its end while it has text and focus. The eye listener hears
 * onStart when the field gets text and onFinish when it is emptied.
 */
public class ClearEditText extends AppCompatEditText implements TextWatcher {

    private Drawable clearIcon;
    private ActionCallback eyeListener;

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        clearIcon = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        // Half the intrinsic size; setCompoundDrawables uses these bounds, and without them the
        // drawable would not be drawn.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth() / 2, clearIcon.getIntrinsicHeight() / 2);
        addTextChangedListener(this);
        // A caller that later calls setOnFocusChangeListener replaces this, and the icon then no
        // longer follows focus.
        setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(android.view.View v, boolean hasFocus) {
                showClearIcon(hasFocus && length() > 0);
            }
        });
    }

    public void setOnEyeVisibleListener(ActionCallback listener) {
        this.eyeListener = listener;
    }

    private void showClearIcon(boolean show) {
        Drawable[] drawables = getCompoundDrawables();
        // Keeps the left, top and bottom drawables as they are.
        setCompoundDrawables(drawables[0], drawables[1], show ? clearIcon : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Acts only while the icon is showing and the finger lifts within the icon's width of the
        // right padding edge.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getPaddingRight() - clearIcon.getBounds().width()) {
            // Clearing goes through onTextChanged, which hides the icon and calls the eye
            // listener's onFinish.
            setText("");
            // Consumes the event so the field does not also handle the tap, for example by moving
            // the cursor.
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        showClearIcon(hasFocus() && s.length() > 0);
        // Runs on every change, so onStart repeats for each edit while text remains.
        if (eyeListener != null) {
            if (s.length() > 0) {
                eyeListener.onStart();
            } else {
                eyeListener.onFinish();
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
