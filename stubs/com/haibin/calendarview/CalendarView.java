// Stand-in for CalendarView (com.haibin) (not served by any registry here): a month grid (Sunday first) paged by a
// horizontal swipe; two taps select a date range, whose days getSelectCalendarRange returns.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class CalendarView extends LinearLayout {

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private final TextView[] cells = new TextView[42];
    private final Calendar today;
    private int year;
    private int month;
    private Calendar rangeStart;
    private Calendar rangeEnd;
    private OnMonthChangeListener onMonthChangeListener;
    private final int touchSlop;
    private float downX;
    private boolean swiping;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        java.util.Calendar now = java.util.Calendar.getInstance();
        today = new Calendar(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
                now.get(java.util.Calendar.DAY_OF_MONTH));
        year = today.getYear();
        month = today.getMonth();
        int cellHeight = (int) (44 * context.getResources().getDisplayMetrics().density);
        LinearLayout weekBar = new LinearLayout(context);
        for (String w : WEEK) {
            weekBar.addView(cell(context, w), new LayoutParams(0, cellHeight, 1f));
        }
        addView(weekBar);
        for (int row = 0; row < 6; row++) {
            LinearLayout line = new LinearLayout(context);
            for (int col = 0; col < 7; col++) {
                final TextView cell = cell(context, "");
                cell.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (v.getTag() != null) {
                            select((Calendar) v.getTag());
                        }
                    }
                });
                cells[row * 7 + col] = cell;
                line.addView(cell, new LayoutParams(0, cellHeight, 1f));
            }
            addView(line);
        }
        showMonth();
    }

    private static TextView cell(Context context, String text) {
        TextView cell = new TextView(context);
        cell.setGravity(Gravity.CENTER);
        cell.setText(text);
        return cell;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        onMonthChangeListener = listener;
    }

    /** Today's year. */
    public int getCurYear() {
        return today.getYear();
    }

    /** Today's month, 1 to 12. */
    public int getCurMonth() {
        return today.getMonth();
    }

    /** Every day from the range's first to its last, or an empty list while the range has no end. */
    public List<Calendar> getSelectCalendarRange() {
        List<Calendar> days = new ArrayList<>();
        if (rangeStart == null || rangeEnd == null) {
            return days;
        }
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(rangeStart.getYear(), rangeStart.getMonth() - 1, rangeStart.getDay());
        Calendar day = rangeStart;
        while (day.key() <= rangeEnd.key()) {
            days.add(day);
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
            day = new Calendar(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1,
                    c.get(java.util.Calendar.DAY_OF_MONTH));
        }
        return days;
    }

    /** The first tap starts a range, the second ends it (a tap before the start starts it again). */
    private void select(Calendar day) {
        if (rangeStart == null || rangeEnd != null || day.key() < rangeStart.key()) {
            rangeStart = day;
            rangeEnd = null;
        } else {
            rangeEnd = day;
        }
        showMonth();
    }

    private void turnMonth(int delta) {
        month += delta;
        if (month < 1) {
            month = 12;
            year--;
        } else if (month > 12) {
            month = 1;
            year++;
        }
        showMonth();
        if (onMonthChangeListener != null) {
            onMonthChangeListener.onMonthChange(year, month);
        }
    }

    private void showMonth() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        int offset = c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        int days = c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        for (int i = 0; i < cells.length; i++) {
            TextView cell = cells[i];
            int d = i - offset + 1;
            // Cells before the 1st or after the last day of the month stay blank and untagged, so
            // tapping them does nothing. The library's default month view fills those cells with
            // the days of the adjacent months.
            Calendar day = d >= 1 && d <= days ? new Calendar(year, month, d) : null;
            cell.setTag(day);
            cell.setText(day == null ? "" : String.valueOf(d));
            boolean end = day != null && ((rangeStart != null && day.key() == rangeStart.key())
                    || (rangeEnd != null && day.key() == rangeEnd.key()));
            boolean inside = day != null && rangeStart != null && rangeEnd != null
                    && day.key() > rangeStart.key() && day.key() < rangeEnd.key();
            cell.setSelected(end || inside);
            cell.setBackgroundColor(end ? Color.parseColor("#1797A4") : inside ? Color.parseColor("#C9E9EC") : 0);
            cell.setTextColor(end ? Color.WHITE : Color.parseColor("#333333"));
            cell.setTypeface(day != null && day.key() == today.key() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            swiping = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > touchSlop) {
            swiping = true;
        }
        return swiping;
    }

    /** A swipe left shows the next month, a swipe right the previous one. */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = ev.getX() - downX;
            if (Math.abs(dx) > 3 * touchSlop) {
                turnMonth(dx < 0 ? 1 : -1);
            }
        }
        return true;
    }
}
