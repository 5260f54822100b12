/*
 * Holds the title, time and int manag_id of one consult.
 */
package com.example.yuduo.model.bean;

/**
 * Description：  原生-我的咨询
 */
public class MineTationListBean {

    public String manag_title;
    public int manag_id;
    public String manag_time;
}
