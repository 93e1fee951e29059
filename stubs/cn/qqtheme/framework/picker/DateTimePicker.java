// Stand-in for the unserved AndroidPicker library (cn.qqtheme.framework); it is not the library.
// Only the members this app uses.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.widget.LinearLayout;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * Picks a day and a 24-hour time (the modes this app asks for) from the start date on, for ten
 * years, within the day's time range. The wheels only offer real dates and times in range.
 */
public class DateTimePicker extends WheelPicker {

    private static final int YEARS = 10;

    private final Calendar start = Calendar.getInstance();
    private int startHour = 0;
    private int startMinute = 0;
    private int endHour = 23;
    private int endMinute = 59;
    private OnYearMonthDayTimePickListener listener;
    /** Wheels year, month, day, hour, minute, and the value each one's first row stands for. */
    private final android.widget.NumberPicker[] wheels = new android.widget.NumberPicker[5];
    private final int[] firsts = new int[5];

    /** dateMode and timeMode: this stand-in offers year-month-day (0) with 24-hour time (3). */
    public DateTimePicker(Activity activity, int dateMode, int timeMode) {
        super(activity);
    }

    /** month counts from 1; days past a month's end run on into the next month. */
    public void setDateRangeStart(int year, int month, int day) {
        start.setTimeInMillis(new GregorianCalendar(year, month - 1, day).getTimeInMillis());
    }

    public void setTimeRangeStart(int hour, int minute) {
        startHour = hour;
        startMinute = minute;
    }

    public void setTimeRangeEnd(int hour, int minute) {
        endHour = hour;
        endMinute = minute;
    }

    public void setOnDateTimePickListener(OnYearMonthDayTimePickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void makeWheels(LinearLayout row) {
        String[] labels = {"年", "月", "日", ":", ""};
        for (int i = 0; i < wheels.length; i++) {
            final int index = i;
            wheels[i] = addWheel(row);
            addLabel(row, labels[i]);
            wheels[i].setOnValueChangedListener(new android.widget.NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(android.widget.NumberPicker picker, int oldVal, int newVal) {
                    refill(index + 1);
                }
            });
        }
        fill(0, start.get(Calendar.YEAR), start.get(Calendar.YEAR) + YEARS, "%04d");
        refill(1);
    }

    private int value(int wheel) {
        return firsts[wheel] + wheels[wheel].getValue();
    }

    /** Refills the wheels from this one on, as the wheels before it now stand. */
    private void refill(int from) {
        boolean startYear = value(0) == start.get(Calendar.YEAR);
        if (from <= 1) {
            fill(1, startYear ? start.get(Calendar.MONTH) + 1 : 1, 12, "%02d");
        }
        if (from <= 2) {
            boolean startMonth = startYear && value(1) == start.get(Calendar.MONTH) + 1;
            int days = new GregorianCalendar(value(0), value(1) - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
            fill(2, startMonth ? start.get(Calendar.DAY_OF_MONTH) : 1, days, "%02d");
        }
        if (from <= 3) {
            fill(3, startHour, endHour, "%02d");
        }
        fill(4, value(3) == startHour ? startMinute : 0, value(3) == endHour ? endMinute : 59, "%02d");
    }

    /** Gives the wheel the values first..last, keeping the value it showed where it can. */
    private void fill(int wheel, int first, int last, String format) {
        int old = wheels[wheel].getDisplayedValues() == null ? first : value(wheel);
        String[] rows = new String[Math.max(0, last - first + 1)];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = String.format(Locale.US, format, first + i);
        }
        firsts[wheel] = first;
        setRows(wheels[wheel], rows, old - first);
    }

    @Override
    protected void onSubmit() {
        if (listener != null) {
            String[] picked = new String[wheels.length];
            for (int i = 0; i < picked.length; i++) {
                picked[i] = wheels[i].getDisplayedValues()[wheels[i].getValue()];
            }
            listener.onDateTimePicked(picked[0], picked[1], picked[2], picked[3], picked[4]);
        }
    }

    public interface OnYearMonthDayTimePickListener {
        void onDateTimePicked(String year, String month, String day, String hour, String minute);
    }
}
