// Stand-in for the unserved AndroidPicker library (cn.qqtheme.framework); it is not the library.
// Only the members this app uses.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A dialog at the bottom of the screen: a bar with cancel, title and submit over the wheels a
 * picker makes. Submit hands the wheels' values to the picker's listener.
 */
public abstract class WheelPicker {

    protected final Activity activity;
    private int textColor = 0xFF0288CE;
    private int topLineColor = 0xFFDDDDDD;
    private int cancelTextColor = Color.BLACK;
    private int submitTextColor = Color.BLACK;
    private int pressedTextColor = 0xFF0288CE;
    private CharSequence titleText = "";
    private Dialog dialog;

    protected WheelPicker(Activity activity) {
        this.activity = activity;
    }

    /** The platform wheels used here draw their own dividers. */
    public void setDividerColor(int color) {
    }

    /** Colours labels, and the wheels' text where the platform allows (Android 10 on). */
    public void setTextColor(int color) {
        textColor = color;
    }

    public void setTopLineColor(int color) {
        topLineColor = color;
    }

    public void setCancelTextColor(int color) {
        cancelTextColor = color;
    }

    public void setSubmitTextColor(int color) {
        submitTextColor = color;
    }

    public void setPressedTextColor(int color) {
        pressedTextColor = color;
    }

    public void setTitleText(CharSequence title) {
        titleText = title;
    }

    public void setTitleText(int titleRes) {
        titleText = activity.getString(titleRes);
    }

    /** The platform wheels used here always show one row either side of the chosen one. */
    public void setOffset(int offset) {
    }

    public void show() {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(activity);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = makeButton("取消", cancelTextColor);
        TextView title = new TextView(activity);
        title.setText(titleText);
        title.setGravity(Gravity.CENTER);
        title.setTextColor(Color.BLACK);
        TextView submit = makeButton("确定", submitTextColor);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);
        View line = new View(activity);
        line.setBackgroundColor(topLineColor);
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        LinearLayout wheels = new LinearLayout(activity);
        wheels.setGravity(Gravity.CENTER);
        makeWheels(wheels);
        root.addView(wheels);
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onSubmit();
            }
        });
        dialog.show();
    }

    private TextView makeButton(String text, int color) {
        TextView button = new TextView(activity);
        button.setText(text);
        int pad = (int) (15 * activity.getResources().getDisplayMetrics().density);
        button.setPadding(pad, pad, pad, pad);
        button.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_pressed}, {}},
                new int[]{pressedTextColor, color}));
        return button;
    }

    /** Adds this picker's wheels (and labels) to the row. */
    protected abstract void makeWheels(LinearLayout row);

    /** Hands the chosen values to the listener. */
    protected abstract void onSubmit();

    protected android.widget.NumberPicker addWheel(LinearLayout row) {
        android.widget.NumberPicker wheel = new android.widget.NumberPicker(activity);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        if (Build.VERSION.SDK_INT >= 29) {
            wheel.setTextColor(textColor);
        }
        row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    protected void addLabel(LinearLayout row, String text) {
        TextView label = new TextView(activity);
        label.setText(text);
        label.setTextColor(textColor);
        row.addView(label);
    }

    /** Gives the wheel these rows and chooses the row at index (kept within the rows). */
    protected static void setRows(android.widget.NumberPicker wheel, String[] rows, int index) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(0, rows.length - 1));
        wheel.setDisplayedValues(rows.length == 0 ? new String[]{""} : rows);
        wheel.setValue(Math.max(0, Math.min(index, rows.length - 1)));
    }
}
