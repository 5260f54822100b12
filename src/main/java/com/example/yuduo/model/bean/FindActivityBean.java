/*
 * Activity summary like ActivityListBean, but id and type are primitive ints that default to 0.
 */
package com.example.yuduo.model.bean;

public class FindActivityBean {

    public String activity_start_date;
    public String activity_stop_date;
    public String activity_end_date;
    public int activity_id;
    public String activity_cover;
    public String activity_name;
    public String activity_address;
    public String activity_price;
    public int activity_type;

}
