/*
 * Serializable data holder for the full detail of one activity; most values, including the price
 * and the dinateX and dinateY pair, are kept as text.
 */
package com.example.yuduo.model.bean;

import java.io.Serializable;

public class ActivityDetailBean implements Serializable {

    public String activity_start_date;
    public String activity_stop_date;
    public String activity_end_date;
    public String activity_class_name;
    public String activity_cover;
    public String activity_name;
    public String dinateX;
    public String dinateY;
    public String activity_details;
    public String activity_address;
    public String activity_price;
    public String activity_image;
    /**
     * A primitive int, so it reads 0 when never set, unlike the Boolean and Integer fields around
     * it, which stay null.
     */
    public int active_status;
    public Boolean is_collection;
    public String activity_brief;
    public Boolean is_purchase;
    public Integer activity_type;
}
