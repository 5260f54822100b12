/*
 * One order with its product, price, time and type fields. Most counts and codes are nullable
 * Integer, but member_is_free is an int that reads 0 when absent, and pay_type is a String even
 * though its comment lists numeric codes.
 */
package com.example.yuduo.model.bean;

public class MineOrderBean {

//    简介
    public String brief;
//    评论数目,回复数目
    public Integer comment_num;
    public String order_number;
    public Integer course_vrows;
//    购买类型 1-普通购买，2-会员购买，3-朋友圈购买
    public Integer purch_type;
//    活动类型(分享页面使用)15-图文课程，16-原生课程，17-音频直播，18-视频直播
    public Integer activity_type;
    public Integer user_id;
    public String pay_order_time;
    public String article_under_price;
//    标题
    public String name;
    public String cover;
    public int member_is_free;
//    课时的话,那么就是显示课时个数
    public Integer class_hour;
//    创建订单时间
    public String create_order_time;
//    暂时不用//1: 待付款,2：已付款，3: 报名成功，4：已退款 5：已赠送 6：拼团成功
    public Integer pay_status;
//    产品编号——文章id，课程id，活动id
    public String course_id;
    public String id;
    public Integer status;
//    1.图文课程"2.音频课程"3.视频课程"4.原生课程8.图文直播9.音频直播10.视频直播25.活动,
    public Integer course_types;
    /**
     * Both prices are text, so any arithmetic on them needs parsing first.
     */
    public String pay_price;
    public String under_price;
//    0,余额支付，支付宝支付1，微信支付2,
    public String pay_type;
}
