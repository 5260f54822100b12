/*
 * Has the same fields as MineBuyColumnBean, with the same types, and holds one purchased course.
 */
package com.example.yuduo.model.bean;

/**
 * 作用：我的 --- 已购-课程
 */
public class MineBuyCourseBean {

    public String brief;
    public String cover;
    public int class_hour;
    public int member_is_free;
    public String course_vrows;
    public int course_id;
    public String pay_price;
    public String under_price;
    public String name;
}
