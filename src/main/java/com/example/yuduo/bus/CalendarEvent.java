/*
 * Plain event object that carries a date range over EventBus. The sender sets the code and the two
 * date strings, and subscribers read them back through the getters.
 */
package com.example.yuduo.bus;

/**
 * 活动日期筛选事件（code 16），日期形如 2019-3-5
 */
public class CalendarEvent {

    private int code;
    private String startDate;
    private String endDate;

    public CalendarEvent() {
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
}
