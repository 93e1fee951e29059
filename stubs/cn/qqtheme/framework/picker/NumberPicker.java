// Stand-in for the unserved AndroidPicker library (cn.qqtheme.framework); it is not the library.
// Only the members this app uses.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * Picks a whole number from a range, shown with a label after it.
 */
public class NumberPicker extends WheelPicker {

    private int start;
    private int end;
    private int selected;
    private String label = "";
    private OnNumberPickListener listener;
    private android.widget.NumberPicker wheel;

    public NumberPicker(Activity activity) {
        super(activity);
    }

    public void setRange(int start, int end) {
        this.start = start;
        this.end = end;
    }

    public void setSelectedItem(int number) {
        selected = number;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setOnNumberPickListener(OnNumberPickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void makeWheels(LinearLayout row) {
        String[] rows = new String[Math.max(0, end - start + 1)];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = String.valueOf(start + i);
        }
        wheel = addWheel(row);
        setRows(wheel, rows, selected - start);
        addLabel(row, label);
    }

    @Override
    protected void onSubmit() {
        if (listener != null && end >= start) {
            listener.onNumberPicked(wheel.getValue(), start + wheel.getValue());
        }
    }

    public interface OnNumberPickListener {
        void onNumberPicked(int index, Number item);
    }
}
