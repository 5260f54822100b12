/*
 * One purchased activity with dates, addresses, cover and both prices as text; course_id,
 * activity_type, active_status and member_is_free are ints that default to 0.
 */
package com.example.yuduo.model.bean;

public class MineBuyActivityBean {

    public int member_is_free;
    public String cover;
    public int activity_type;
    public int active_status;
    public String name;
    public String activity_stop_date;
    public String activity_detailed_address;
    public String activity_end_date;
    public String activity_start_date;
    public String pay_price;
    public String activity_address;
    public int course_id;
    public String under_price;
}
