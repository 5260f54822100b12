/*
 * Same three fields as MineTationListBean: title, time and an int id.
 */
package com.example.yuduo.model.bean;

public class MineThumbsUpBean {

    public String manag_title;
    public String manag_time;
    public int manag_id;
}
