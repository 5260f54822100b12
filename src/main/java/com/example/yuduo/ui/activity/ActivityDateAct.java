/*
 * Lets the user pick a date range on a calendar and hands it to whoever listens on the default
 * EventBus. The month header starts from the calendar's current year and month, and a month-change
 * listener keeps it in step. Confirming via tv_right reads the selected range, posts a
 * CalendarEvent with start and end strings, and closes the screen. calendarView and tvMonth are
 * assigned by ActivityDateAct_ViewBinding and must be bound before doBusiness reads them.
 */
package com.example.yuduo.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.yuduo.R;
import com.example.yuduo.base.BaseTitleActivity;
import com.example.yuduo.bus.CalendarEvent;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 活动日期选择
 */
public class ActivityDateAct extends BaseTitleActivity {
    CalendarView calendarView;
    TextView tvMonth;


    @Override
    public void initView(Bundle savedInstanceState, View rootView) {
        tvTitle.setText("活动日期");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("确定");
    }

    @Override
    public void doBusiness() {
        // Sets the header once for the opening month, because the listener below reports only
        // later changes.
        tvMonth.setText(String.format("%s年%s月", calendarView.getCurYear(), calendarView.getCurMonth()));
        calendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                tvMonth.setText(String.format("%s年%s月", year, month));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-applied on every resume so layout sizes are scaled against a 750-unit design width.
        AdaptScreenUtils.adaptWidth(getResources(), 750);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                // The first and last entries of the selected range become the start and end dates.
                List<Calendar> calendarList = calendarView.getSelectCalendarRange();
                if (calendarList == null || calendarList.size() == 0) {
                    ToastUtils.showShort("请至少选择两个日期");
                    return;
                }
                int year = calendarList.get(0).getYear();
                int month = calendarList.get(0).getMonth();
                int day = calendarList.get(0).getDay();
                int year2 = calendarList.get(calendarList.size() - 1).getYear();
                int month2 = calendarList.get(calendarList.size() - 1).getMonth();
                int day2 = calendarList.get(calendarList.size() - 1).getDay();
                CalendarEvent event = new CalendarEvent();
                event.setCode(16);
                // Parts are not zero-padded, so single-digit months and days appear as one digit
                // in both strings.
                event.setStartDate(String.format("%s-%s-%s", year, month, day));
                event.setEndDate(String.format("%s-%s-%s", year2, month2, day2));
                // Posts the range first, then closes this screen.
                EventBus.getDefault().post(event);
                finish();
                break;
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.act_activity_date;
    }
}
