/*
 * Summary of one activity: dates, price, address, name, id and cover as text, with type as a
 * nullable Integer.
 */
package com.example.yuduo.model.bean;

public class ActivityListBean {

    public String activity_start_date;
    public String activity_stop_date;
    public String activity_end_date;
    public String activity_price;
    public String activity_address;
    public String activity_name;
    public String activity_id;
    public String activity_cover;
    public Integer activity_type;

}
