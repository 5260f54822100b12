/*
 * One collected activity that mixes the activity's own fields with id, collection_id, user_id,
 * status, type and create and cancel times. Every numeric field is an int that defaults to 0.
 */
package com.example.yuduo.model.bean;

public class MineCollectActivityBean {

    public int active_status;
    public String cancel_time;
    public String activity_cover;
    public int status;
    public String activity_address;
    public String create_time;
    public int activity_type;
    public String activity_name;
    public String activity_start_date;
    public int type;
    public int id;
    public String activity_stop_date;
    public String activity_detailed_address;
    public String activity_end_date;
    public int collection_id;
    public int user_id;
    public String activity_price;
    public int member_is_free;
}
