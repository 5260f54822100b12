/*
 * One browsed activity: dates, addresses, cover, price and name as text, with active_status,
 * activity_type, browse_id and member_is_free as ints that default to 0.
 */
package com.example.yuduo.model.bean;

/**
 * 作用：我的 --- 浏览记录-活动
 */
public class MineBrowseActivityBean {

    public int active_status;
    public int member_is_free;
//    活动开始时间(分享页面使用),
    public String activity_start_date;
//    活动截止时间(分享页面使用),
    public String activity_stop_date;
//    活动结束时间(分享页面使用),
    public String activity_end_date;
//    活动详细地址,
    public String activity_detailed_address;
    public String activity_cover;
//    活动类型(分享页面使用),
    public int activity_type;
    public int browse_id;
//    活动地址(分享页面使用),
    public String activity_address;
    public String activity_price;
    public String name;
}
