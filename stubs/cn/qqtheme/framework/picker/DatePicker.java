// Stand-in for AndroidPicker 1.5 (not served by any registry here): DatePicker, year/month/day wheels kept within a
// range; it reports the date as strings, month and day zero-padded ("2019", "03", "05").
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DatePicker extends WheelPicker {

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }

    private int startYear = 2010;
    private int startMonth = 1;
    private int startDay = 1;
    private int endYear = 2030;
    private int endMonth = 12;
    private int endDay = 31;
    private int year = 2010;
    private int month = 1;
    private int day = 1;
    private boolean resetWhileWheel = true;
    private int labelTextColor = Color.BLACK;
    private OnYearMonthDayPickListener listener;
    private NumberPicker monthWheel;
    private NumberPicker dayWheel;

    public DatePicker(Activity activity) {
        super(activity);
    }

    public void setRangeStart(int year, int month, int day) {
        startYear = year;
        startMonth = month;
        startDay = day;
    }

    public void setRangeEnd(int year, int month, int day) {
        endYear = year;
        endMonth = month;
        endDay = day;
    }

    public void setSelectedItem(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        this.listener = listener;
    }

    /** When true, turning the year (month) wheel sets month and day (day) back to the first. */
    public void setResetWhileWheel(boolean resetWhileWheel) {
        this.resetWhileWheel = resetWhileWheel;
    }

    public void setLabelTextColor(int labelTextColor) {
        this.labelTextColor = labelTextColor;
    }

    @Override
    protected View makeCenterView() {
        LinearLayout row = newRow();
        year = Math.max(startYear, Math.min(year, endYear));
        NumberPicker yearWheel = newWheel();
        setItems(yearWheel, numbers(startYear, endYear), year - startYear);
        yearWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                year = startYear + newVal;
                if (resetWhileWheel) {
                    month = 1;
                    day = 1;
                }
                refresh();
            }
        });
        monthWheel = newWheel();
        monthWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                month = monthMin() + newVal;
                if (resetWhileWheel) {
                    day = 1;
                }
                refresh();
            }
        });
        dayWheel = newWheel();
        dayWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                day = dayMin() + newVal;
            }
        });
        row.addView(yearWheel);
        row.addView(label("年"));
        row.addView(monthWheel);
        row.addView(label("月"));
        row.addView(dayWheel);
        row.addView(label("日"));
        refresh();
        return row;
    }

    private TextView label(String text) {
        TextView label = new TextView(activity);
        label.setText(text);
        label.setTextColor(labelTextColor);
        label.setTextSize(textSize);
        return label;
    }

    /** Keeps month and day inside the range for the chosen year and month, and shows them. */
    private void refresh() {
        month = Math.max(monthMin(), Math.min(month, monthMax()));
        setItems(monthWheel, numbers(monthMin(), monthMax()), month - monthMin());
        day = Math.max(dayMin(), Math.min(day, dayMax()));
        setItems(dayWheel, numbers(dayMin(), dayMax()), day - dayMin());
    }

    private int monthMin() {
        return year == startYear ? startMonth : 1;
    }

    private int monthMax() {
        return year == endYear ? endMonth : 12;
    }

    private int dayMin() {
        return year == startYear && month == startMonth ? startDay : 1;
    }

    private int dayMax() {
        if (year == endYear && month == endMonth) {
            return endDay;
        }
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    private static List<String> numbers(int from, int to) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(pad(i));
        }
        return list;
    }

    private static String pad(int value) {
        return String.format(Locale.US, "%02d", value);
    }

    @Override
    protected void onSubmit() {
        if (listener != null) {
            listener.onDatePicked(String.valueOf(year), pad(month), pad(day));
        }
    }
}
