/*
 * Connects ActivityDateAct to its layout by looking up the calendar and month label into the
 * activity's fields and routing taps on tv_right to onViewClicked; unbind undoes both.
 */
package com.example.yuduo.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yuduo.R;
import com.haibin.calendarview.CalendarView;

public class ActivityDateAct_ViewBinding implements Unbinder {
    private ActivityDateAct target;

    private View tvRightView;

    public ActivityDateAct_ViewBinding(ActivityDateAct target) {
        // Uses the window's decor view as the root in which the bound views are searched.
        this(target, target.getWindow().getDecorView());
    }

    public ActivityDateAct_ViewBinding(final ActivityDateAct target, View source) {
        this.target = target;

        View view;
        target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
        target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
        // Only this view is kept, so unbind can remove its click listener later.
        tvRightView = view;
        // Debouncing drops rapid repeat taps, so a double tap does not post the range twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ActivityDateAct target = this.target;
        // A second unbind call throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.calendarView = null;
        target.tvMonth = null;

        tvRightView.setOnClickListener(null);
        tvRightView = null;
    }
}
