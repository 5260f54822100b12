/*
 * A summary of one browsed activity with fewer fields than MineBrowseActivityBean; browse_id and
 * activity_type are ints.
 */
package com.example.yuduo.model.bean;

public class MineLiuLanActivityBean {

    public String activity_cover;
    public int browse_id;
    public String activity_price;
    public String activity_address;
    public int activity_type;
    public String name;
    public String activity_detailed_address;
    public String activity_end_date;
    public String activity_start_date;
}
