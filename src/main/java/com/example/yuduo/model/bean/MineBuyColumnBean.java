/*
 * One purchased column with both prices and course_vrows as text and class_hour as an int.
 */
package com.example.yuduo.model.bean;

/**
 * 作用：我的 --- 已购-专栏
 */
public class MineBuyColumnBean {

    public String brief;
    public int class_hour;
    public int member_is_free;
    public String course_vrows;
    public String cover;
    public int course_id;
    public String name;
    public String pay_price;
    public String under_price;
}
